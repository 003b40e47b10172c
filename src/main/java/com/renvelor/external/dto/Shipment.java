/*
 * One shipped line: product, quantity, address text and tracking details.
 */
package com.renvelor.external.dto;

public record Shipment(String shipmentId, String productId, int quantity, String shippingAddress, ShipmentTracking trackingDetails) {
}

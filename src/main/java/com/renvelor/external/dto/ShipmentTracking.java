/*
 * Carrier, tracking number and expected delivery date for a shipment.
 */
package com.renvelor.external.dto;

import java.time.LocalDate;

public record ShipmentTracking(String carrier, String trackingNumber, LocalDate estimatedDeliveryDate) {
}

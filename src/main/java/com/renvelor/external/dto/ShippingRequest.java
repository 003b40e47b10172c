/*
 * Shipping input: the order, the recipient and the items that are checked for a blocked product
 * id.
 */
package com.renvelor.external.dto;

import java.util.List;
import java.util.UUID;

public record ShippingRequest(UUID orderId, Recipient recipient, List<ShipmentItem> shipmentItems) {

    public record ShipmentItem(String productId, int quantity) {}

}

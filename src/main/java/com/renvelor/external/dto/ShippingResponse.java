/*
 * Shipping result: the order id with the shipments that DataService produced.
 */
package com.renvelor.external.dto;

import java.util.List;
import java.util.UUID;

public record ShippingResponse(UUID orderId, List<Shipment> shipments) {

}

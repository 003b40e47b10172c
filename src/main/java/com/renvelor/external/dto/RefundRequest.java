/*
 * Refund input; the refund endpoint reads only orderId, for logging.
 */
package com.renvelor.external.dto;

import java.util.UUID;

public record RefundRequest(String transactionId, String customerId, UUID orderId, double amount) {
}

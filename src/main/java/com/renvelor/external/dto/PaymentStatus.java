/*
 * Payment outcomes. The process endpoint only returns Processed and signals a decline with status
 * 402.
 */
package com.renvelor.external.dto;

import java.util.UUID;

public sealed interface PaymentStatus permits PaymentStatus.Processed, PaymentStatus.Declined {
    record Processed(String transactionId, UUID orderId, double amount)  implements PaymentStatus{}
    record Declined(UUID orderId, double amount, String reason)  implements PaymentStatus{}
}

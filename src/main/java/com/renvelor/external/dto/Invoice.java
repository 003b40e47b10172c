/*
 * Invoices in two forms: Paid holds a transaction id, and Unpaid holds a business tax id and a
 * payment due date.
 */
package com.renvelor.external.dto;

import java.time.LocalDate;
import java.util.UUID;

public sealed interface Invoice permits Invoice.Paid, Invoice.Unpaid {

    /**
     * These accessors are common to both records, so callers can read them without matching on the
     * variant.
     */
    String id();
    UUID orderId();
    PriceSummary priceSummary();

    record Paid(String id, String customerId, String transactionId, UUID orderId, PriceSummary priceSummary) implements Invoice{}
    record Unpaid(String id,
                  String customerId,
                  String businessTaxId,
                  UUID orderId,
                  PriceSummary priceSummary,
                  LocalDate paymentDue) implements Invoice{}

}

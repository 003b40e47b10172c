/*
 * Invoice creation input. Jackson tells the two apart by their distinct fields, transactionId
 * versus businessName and businessTaxId.
 */
package com.renvelor.external.dto;

import java.util.UUID;

public sealed interface InvoiceRequest permits InvoiceRequest.PaidRequest, InvoiceRequest.UnpaidRequest {
    record PaidRequest(UUID orderId, String customerId, String transactionId, PriceSummary priceSummary) implements InvoiceRequest{}
    record UnpaidRequest(UUID orderId, String customerId, String businessName, String businessTaxId, PriceSummary priceSummary) implements InvoiceRequest{}
}

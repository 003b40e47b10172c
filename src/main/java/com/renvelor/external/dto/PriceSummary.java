/*
 * Invoice price breakdown, copied into invoices unchanged as doubles.
 */
package com.renvelor.external.dto;

public record PriceSummary(double subTotal,
                           double discountApplied,
                           double taxAmount,
                           double finalAmount) {
}

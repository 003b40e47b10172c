/*
 * Payment input; the customer id decides between a 402 decline and success.
 */
package com.renvelor.external.dto;

import java.util.UUID;

public record PaymentRequest(String customerId, UUID orderId, double amount) {}

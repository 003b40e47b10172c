package com.renvelor.external.dto;

/**
 * A customer as the customer service returns it; address prints in its one-line postal form.
 */
public record Customer(String customerId, String name, String email, Address address) {
}

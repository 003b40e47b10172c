package com.renvelor.external.dto;

/**
 * A customer as the customer service returns it, with the structured Address.
 */
public record Customer(String customerId, String name, String email, Address address) {
}

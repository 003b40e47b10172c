package com.renvelor.external.dto;

/**
 * The product held by the Active and PreOrder statuses.
 */
public record Product(String productId, String name, double price) {
}

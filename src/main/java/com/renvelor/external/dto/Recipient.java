/*
 * Shipping recipient: a name plus the Address to deliver to.
 */
package com.renvelor.external.dto;

public record Recipient(String name, Address address) {
}

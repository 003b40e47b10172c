/*
 * A postal address whose toString gives one line, such as "12 Oak Rd, Austin, TX 78701".
 */
package com.renvelor.external.dto;

public record Address(String street, String city, String state, String zipCode) {

    private static final String FORMAT = "%s, %s, %s %s";

    @Override
    public String toString() {
        return FORMAT.formatted(
                street(),
                city(),
                state(),
                zipCode()
        );
    }

}

/*
 * Ordering limits on a product: either none, or a minimum quantity.
 */
package com.renvelor.external.dto;

public sealed interface ProductRestriction permits ProductRestriction.None, ProductRestriction.QuantityRestriction {

    record None() implements ProductRestriction {}
    record QuantityRestriction(int minimumOrderQuantity) implements ProductRestriction {
        private static final String MESSAGE = "Order quantity should be minimum %d";

        @Override
        public String toString() {
            // Builds a readable rule; for example, a minimum of 5 reads "Order quantity should be
            // minimum 5".
            return MESSAGE.formatted(minimumOrderQuantity);
        }
    }

}

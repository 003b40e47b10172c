/*
 * Product availability as Active, PreOrder or Discontinued, with a shared way to get the product
 * id.
 */
package com.renvelor.external.dto;

import java.time.LocalDate;
import java.util.List;

public sealed interface ProductStatus permits ProductStatus.Active, ProductStatus.PreOrder, ProductStatus.Discontinued {

    record Active(Product product, Object seller) implements ProductStatus {}
    record PreOrder(Product product, Object seller, LocalDate launchDate) implements ProductStatus {}
    record Discontinued(String productId, String reason, LocalDate discontinuedAt, List<String> recommendedProducts) implements ProductStatus {}

    /**
     * The switch is exhaustive over the sealed permits with no default, so adding a variant forces
     * this method to be updated. Discontinued keeps its id directly, not in a Product.
     */
    default String id(){
        return switch (this) {
            case Active a -> a.product().productId();
            case PreOrder p -> p.product().productId();
            case Discontinued d -> d.productId();
        };
    }

}

/*
 * Adds a "type" property to product status JSON, naming the variant as "Active" or "Discontinued".
 * Reading uses that name to pick the record, and Active is used when the property is absent.
 */
package com.renvelor.external.config;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.renvelor.external.dto.ProductStatus;

import org.springframework.boot.jackson.JsonMixin;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = ProductStatus.Active.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = ProductStatus.Active.class, name = "Active"),
        @JsonSubTypes.Type(value = ProductStatus.Discontinued.class, name = "Discontinued")
})
@JsonMixin(ProductStatus.class)
public class ProductStatusMixIn {
}

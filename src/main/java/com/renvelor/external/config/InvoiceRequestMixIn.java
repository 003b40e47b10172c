/*
 * Lets Jackson tell a paid invoice request from an unpaid one by which JSON fields are present,
 * with no type property needed. PaidRequest is the fallback when deduction finds no match.
 */
package com.renvelor.external.config;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.renvelor.external.dto.InvoiceRequest;

import org.springframework.boot.jackson.JsonMixin;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.DEDUCTION,
        defaultImpl = InvoiceRequest.PaidRequest.class
)
@JsonSubTypes({
        @JsonSubTypes.Type(InvoiceRequest.PaidRequest.class),
        @JsonSubTypes.Type(InvoiceRequest.UnpaidRequest.class)
})
@JsonMixin(InvoiceRequest.class)
public class InvoiceRequestMixIn {
}

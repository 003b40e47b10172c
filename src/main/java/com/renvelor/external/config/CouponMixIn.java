package com.renvelor.external.config;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.renvelor.external.dto.Coupon;

import org.springframework.boot.jackson.JsonMixin;

/**
 * DEDUCTION picks the subtype from which fields are present (percent or discount), so no type
 * property is written; a body matching neither falls back to None.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.DEDUCTION,
        defaultImpl = Coupon.None.class
)
@JsonSubTypes({
        @JsonSubTypes.Type(Coupon.Percentage.class),
        @JsonSubTypes.Type(Coupon.Flat.class)
})
@JsonMixin(Coupon.class)
public class CouponMixIn {
}

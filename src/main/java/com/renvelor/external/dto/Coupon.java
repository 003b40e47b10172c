/*
 * Coupon variants; NON_NULL leaves null fields out of the JSON, so None is written as an empty
 * object.
 */
package com.renvelor.external.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public sealed interface Coupon permits Coupon.None, Coupon.Percentage, Coupon.Flat {
    record None() implements Coupon{}
    record Percentage(String code, Integer percent, Integer maxDiscount) implements Coupon {}
    record Flat(String code,  Integer discount) implements Coupon {}
}

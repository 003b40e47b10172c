package com.renvelor.customerservice.dto;

import lombok.Data;

/**
 * Modifies the customer's favourite genre.
 */
@Data
public class CustomerProfileUpdateRequest {

    private String favoriteGenre;

}

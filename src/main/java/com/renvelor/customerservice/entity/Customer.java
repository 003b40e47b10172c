package com.renvelor.customerservice.entity;

import lombok.Data;

import org.springframework.data.annotation.Id;

/**
 * A row of the customer table.
 */
@Data
public class Customer {

    @Id
    private Integer id;
    private String name;
    private String favoriteGenre;

}

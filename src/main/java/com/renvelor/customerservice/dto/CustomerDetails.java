package com.renvelor.customerservice.dto;

import java.util.List;

import lombok.Data;

/**
 * The customer profile with the ids of the movies on the watch list.
 */
@Data
public class CustomerDetails {

    private Integer id;
    private String name;
    private String favoriteGenre;
    private List<Integer> watchList;

}

package com.renvelor.customerservice.dto;

import lombok.Data;

/**
 * Adds one movie to one customer's watch list.
 */
@Data
public class WatchListDto {

    private Integer customerId;
    private Integer movieId;

}

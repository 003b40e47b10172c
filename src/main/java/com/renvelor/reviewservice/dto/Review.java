package com.renvelor.reviewservice.dto;

import lombok.Data;

import org.springframework.data.annotation.Id;

/**
 * One review of a movie, a row of the review table.
 */
@Data
public class Review {

    @Id
    private Integer id;
    private Integer movieId;
    private String reviewer;
    private Integer rating;
    private String comment;

}

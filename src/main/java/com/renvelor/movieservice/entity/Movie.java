package com.renvelor.movieservice.entity;

import lombok.Data;

import org.springframework.data.annotation.Id;

/**
 * A row of the movie table; genre holds a Genre name in uppercase.
 */
@Data
public class Movie {

    @Id
    private Integer id;
    private String title;
    private Double rating;
    private String genre;

}

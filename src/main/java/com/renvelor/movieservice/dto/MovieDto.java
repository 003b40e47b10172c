/*
 * Holds a movie's id, title, rating and genre, with Lombok-generated accessors.
 */
package com.renvelor.movieservice.dto;

import lombok.Data;

@Data
public class MovieDto {

    private Integer id;
    private String title;
    private Double rating;
    private String genre;

}

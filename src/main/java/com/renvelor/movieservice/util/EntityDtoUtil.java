/*
 * Turns Movie entities into MovieDto objects so the entity type itself is not what gets returned.
 */
package com.renvelor.movieservice.util;

import com.renvelor.movieservice.dto.MovieDto;
import com.renvelor.movieservice.entity.Movie;

import org.springframework.beans.BeanUtils;

public class EntityDtoUtil {

    /**
     * Copies same-named properties from the entity.
     */
    public static MovieDto toDto(Movie movie){
        MovieDto dto = new MovieDto();
        // Movie and MovieDto declare the same four fields with the same types, so every value is
        // carried over; a null movie fails Spring's not-null check.
        BeanUtils.copyProperties(movie, dto);
        return dto;
    }

}

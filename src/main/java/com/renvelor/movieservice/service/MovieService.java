/*
 * Turns movie entities from MovieRepository into MovieDto results, either for a list of ids or as
 * top-rated picks for a genre.
 */
package com.renvelor.movieservice.service;

import com.renvelor.movieservice.dto.MovieDto;
import com.renvelor.movieservice.repository.MovieRepository;
import com.renvelor.movieservice.util.EntityDtoUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

import reactor.core.publisher.Flux;

@Service
public class MovieService {

    @Autowired
    private MovieRepository repository;

    public Flux<MovieDto> getMoviesByIds(List<Integer> ids){
        return this.repository.findAllById(ids)
                .map(EntityDtoUtil::toDto);
    }

    public Flux<MovieDto> getRecommendedMovies(String genre){
        return this.repository
                .findTop5ByGenre(genre.toUpperCase(), Sort.by("rating").descending())
                .map(EntityDtoUtil::toDto);
    }

}

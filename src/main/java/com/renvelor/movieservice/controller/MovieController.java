/*
 * Serves movie lookups under /movie, passing ids or a genre to MovieService and logging each call
 * when its response stream is subscribed.
 */
package com.renvelor.movieservice.controller;

import com.renvelor.movieservice.dto.MovieDto;
import com.renvelor.movieservice.service.MovieService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;

@RestController
@RequestMapping(value = "movie")
@Tag(name = "movie-service")
public class MovieController {

    private static final Logger log = LoggerFactory.getLogger(MovieController.class);

    @Autowired
    private MovieService service;

    @GetMapping
    @Operation(summary = "Get Movies By Ids",
            description = "Provides the movie details for the given movie ids. Movie id range is 1 - 998")
    public Flux<MovieDto> searchByIds(@RequestParam("ids") List<Integer> ids){
        // Spring binds a comma-separated ids parameter, such as ?ids=3,7,9, into the list. Ids
        // with no stored movie produce no element rather than an error.
        return this.service.getMoviesByIds(ids)
                .doFirst(() -> log.info("GET /movie?ids={} is called", ids));
    }

    @GetMapping("{genre}/recommended")
    @Operation(summary = "Movie Recommendation By Genre",
            description = "Recommends movies based on the given genre")
    public Flux<MovieDto> byGenre(@PathVariable String genre){
        // Letter case does not matter because the service upper-cases the genre.
        // /movie/comedy/recommended and /movie/COMEDY/recommended therefore query the same value
        // and return up to five movies.
        return this.service.getRecommendedMovies(genre)
                .doFirst(() -> log.info("GET /movie/{}/recommended is called", genre));
    }

}

/*
 * Serves the reviews for one movie under /review, turning the service's single collection result
 * into a stream of individual Review elements.
 */
package com.renvelor.reviewservice.controller;

import com.renvelor.reviewservice.dto.Review;
import com.renvelor.reviewservice.service.ReviewService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;

@RestController
@RequestMapping(value = "review")
@Tag(name = "review-service")
public class ReviewController {

    private static final Logger log = LoggerFactory.getLogger(ReviewController.class);

    @Autowired
    private ReviewService reviewService;

    @GetMapping("{movieId}")
    @Operation(summary = "Movie Reviews",
            description = "Provides the reviews for the given movie id. Movie id range is 1 - 998")
    public Flux<Review> movieReviews(@PathVariable Integer movieId){
        // getReview emits one iterable of reviews, and flatMapMany with Flux.fromIterable flattens
        // it. An empty Mono or an empty collection therefore gives an empty stream, and doFirst
        // logs before the service is subscribed.
        return this.reviewService.getReview(movieId)
                .doFirst(() -> log.info("GET /review/{} is called", movieId))
                .flatMapMany(Flux::fromIterable);
    }

}

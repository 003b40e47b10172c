package com.renvelor.reviewservice.repository;

import com.renvelor.reviewservice.dto.Review;

import org.springframework.data.repository.reactive.ReactiveCrudRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface ReviewRepository extends ReactiveCrudRepository<Review, Integer> {

    /**
     * Derived query; emits nothing when the movie has no reviews.
     */
    Flux<Review> findByMovieId(Integer movieId);

}

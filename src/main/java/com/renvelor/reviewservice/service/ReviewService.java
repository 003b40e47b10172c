package com.renvelor.reviewservice.service;

import com.renvelor.reviewservice.dto.Review;
import com.renvelor.reviewservice.repository.ReviewRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import reactor.core.publisher.Mono;

@Service
public class ReviewService {

    @Autowired
    private ReviewRepository repository;

    /**
     * Emits an empty list, never an empty Mono, when the movie has no reviews.
     */
    public Mono<List<Review>> getReview(Integer movieId){
        return this.repository.findByMovieId(movieId)
                .collectList();
    }

}

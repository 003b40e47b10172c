/*
 * Reactive movie storage with a derived query that returns a genre's first five movies under the
 * caller's sort.
 */
package com.renvelor.movieservice.repository;

import com.renvelor.movieservice.entity.Movie;

import org.springframework.data.domain.Sort;
import org.springframework.data.repository.reactive.ReactiveCrudRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface MovieRepository extends ReactiveCrudRepository<Movie, Integer> {

    Flux<Movie> findTop5ByGenre(String genre, Sort sort);

}

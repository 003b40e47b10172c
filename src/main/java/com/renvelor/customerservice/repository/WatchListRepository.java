/*
 * Reactive store of watch list entries, with derived queries by customer and by customer plus
 * movie.
 */
package com.renvelor.customerservice.repository;

import com.renvelor.customerservice.entity.WatchList;

import org.springframework.data.repository.reactive.ReactiveCrudRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Repository
public interface WatchListRepository extends ReactiveCrudRepository<WatchList, Integer> {

    Flux<WatchList> findByCustomerId(Integer id);
    /**
     * Empty when the pair is absent, which WatchListService uses to decide whether to save.
     */
    Mono<WatchList> findByCustomerIdAndMovieId(Integer id, Integer movieId);

}

/*
 * Reads and extends a customer's watch list, answering with the customer's current movie ids.
 */
package com.renvelor.customerservice.service;

import com.renvelor.customerservice.entity.WatchList;
import com.renvelor.customerservice.repository.WatchListRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import reactor.core.publisher.Mono;

@Service
public class WatchListService {

    @Autowired
    private WatchListRepository repository;

    public Mono<List<Integer>> getCustomerWatchList(Integer customerId){
        // collectList emits an empty list when the customer has no entries, never an empty Mono.
        return this.repository.findByCustomerId(customerId)
                .map(WatchList::getMovieId)
                .collectList();
    }

    public Mono<List<Integer>> addToCustomerWatchList(Integer customerId, Integer movieId){
        // The save is subscribed only when the pair is not found, so repeated adds of one movie
        // store it once. then waits for this step before reloading the list.
        return this.repository.findByCustomerIdAndMovieId(customerId, movieId)
                // save only when the movie is not yet in the watch list
                .switchIfEmpty(this.repository.save(WatchList.create(null, customerId, movieId)))
                .then(getCustomerWatchList(customerId));
    }

}

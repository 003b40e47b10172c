/*
 * Exposes the customer HTTP endpoints under /customer and passes each request to the services,
 * returning their reactive results unchanged. Reads go through CustomerService, which joins the
 * stored customer with its watch list. Updates and watch list additions both end by re-reading
 * that state, so callers see the data as it stands after the write.
 */
package com.renvelor.customerservice.controller;

import com.renvelor.customerservice.dto.CustomerDetails;
import com.renvelor.customerservice.dto.CustomerProfileUpdateRequest;
import com.renvelor.customerservice.dto.WatchListDto;
import com.renvelor.customerservice.service.CustomerService;
import com.renvelor.customerservice.service.WatchListService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
@RequestMapping(value = "customer")
@Tag(name = "customer-service")
public class CustomerController {

    private static final Logger log = LoggerFactory.getLogger(CustomerController.class);

    @Autowired
    private CustomerService customerService;

    @Autowired
    private WatchListService watchListService;

    @GetMapping("{id}")
    @Operation(summary = "Get Customer Details",
            description = "Provides the customer details for the given customer id. Values can be 1 to 4")
    public Mono<CustomerDetails> getCustomerDto(@PathVariable Integer id){
        // doFirst logs when the response is subscribed, before the lookup starts. An unknown id
        // gives an empty Mono, because the service's zip completes without a value.
        return this.customerService.getCustomerProfile(id)
                .doFirst(() -> log.info("GET /customer/{} is called", id));
    }

    @PutMapping("{id}")
    @Operation(summary = "Update Customer Details",
            description = "Update the customer details for the given customer id. Use this to modify customer favorite genre")
    public Mono<CustomerDetails> updateCustomer(@PathVariable Integer id,
                                                @RequestBody Mono<CustomerProfileUpdateRequest> mono){
        // The body arrives as a Mono, so the update runs only once it is decoded. An empty body
        // completes empty without calling the service.
        return mono
                .flatMap(d -> this.customerService.updateCustomer(id, d))
                .doFirst(() -> log.info("PUT /customer/{} is called", id));
    }

    @PostMapping(value = "watchlist")
    @Operation(summary = "Add To WatchList",
            description = "Customer can add movies into his watch list. Movie Id (1-998)")
    public Mono<List<Integer>> addToWatchList(@RequestBody Mono<WatchListDto> mono){
        // Logging uses doOnNext rather than doFirst because the customer id is known only after
        // the body is decoded. Adding a movie that is already listed saves nothing and still
        // returns the full list of movie ids.
        return mono
                .doOnNext(d -> log.info("POST /customer/watchlist is called for customer id {}", d.getCustomerId()))
                .flatMap(dto -> this.watchListService.addToCustomerWatchList(dto.getCustomerId(), dto.getMovieId()));
    }
}

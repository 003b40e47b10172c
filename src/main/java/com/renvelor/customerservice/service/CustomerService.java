/*
 * Builds customer profiles by joining a stored customer with its watch list movie ids, and
 * re-reads that joined profile after an update.
 */
package com.renvelor.customerservice.service;

import com.renvelor.customerservice.dto.CustomerDetails;
import com.renvelor.customerservice.dto.CustomerProfileUpdateRequest;
import com.renvelor.customerservice.repository.CustomerRepository;
import com.renvelor.customerservice.util.EntityDtoUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import reactor.core.publisher.Mono;

@Service
public class CustomerService {

    @Autowired
    private CustomerRepository customerRepository;

    @Autowired
    private WatchListService watchListService;

    public Mono<CustomerDetails> getCustomerProfile(Integer customerId){
        // zipWith emits only when both sides emit. The watch list side always emits a list,
        // possibly empty, so an unknown id alone makes the result empty.
        return this.customerRepository
                .findById(customerId)
                .zipWith(this.watchListService.getCustomerWatchList(customerId), EntityDtoUtil::toDto);
    }

    public Mono<CustomerDetails> updateCustomer(final Integer id, final CustomerProfileUpdateRequest dto) {
        // Copies matching request properties onto the loaded entity and then restores the path id
        // in case the copy overwrote it. After the save completes, the profile is re-read; an
        // unknown id skips the save and ends empty.
        return this.customerRepository.findById(id)
                .doOnNext(e -> BeanUtils.copyProperties(dto, e))
                .doOnNext(e -> e.setId(id))
                .flatMap(this.customerRepository::save)
                // reload the full profile after saving
                .then(getCustomerProfile(id));
    }

}

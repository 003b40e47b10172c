/*
 * Reactive CRUD access to Customer rows keyed by Integer id, used by CustomerService for lookup
 * and save.
 */
package com.renvelor.customerservice.repository;

import com.renvelor.customerservice.entity.Customer;

import org.springframework.data.repository.reactive.ReactiveCrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomerRepository extends ReactiveCrudRepository<Customer, Integer> {
}

/*
 * Maps a Customer entity and its watch list movie ids into the CustomerDetails response.
 */
package com.renvelor.customerservice.util;

import com.renvelor.customerservice.dto.CustomerDetails;
import com.renvelor.customerservice.entity.Customer;

import java.util.List;

import org.springframework.beans.BeanUtils;

public class EntityDtoUtil {

    public static CustomerDetails toDto(Customer customer, List<Integer> movies){
        CustomerDetails dto = new CustomerDetails();
        // Copies same-named properties first, so the setWatchList call that follows replaces any
        // copied value.
        BeanUtils.copyProperties(customer, dto);
        dto.setWatchList(movies);
        return dto;
    }

}

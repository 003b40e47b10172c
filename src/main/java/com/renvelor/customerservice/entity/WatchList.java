package com.renvelor.customerservice.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;

/**
 * A row of the watch_list table: one movie on one customer's list. A null id is generated on
 * insert.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "create")
public class WatchList {

    @Id
    private Integer id;
    private Integer customerId;
    private Integer movieId;

}

/*
 * Starts the Spring Boot application, which picks up the controller, Jackson mix-ins and services
 * under this package.
 */
package com.renvelor.external;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ExternalServicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExternalServicesApplication.class, args);
    }

}

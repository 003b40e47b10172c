/*
 * Holds product, customer and coupon data read once at startup from JSON classpath files, and
 * builds made-up shipping responses. After injection, init fills the three maps through getData,
 * and the lookup methods only read them. getShippingResponse turns each requested item into a
 * shipment with random ids, tracking numbers and delivery dates, using one randomly chosen carrier
 * for the whole response.
 */
package com.renvelor.external.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvelor.external.dto.Coupon;
import com.renvelor.external.dto.Customer;
import com.renvelor.external.dto.ProductStatus;
import com.renvelor.external.dto.Shipment;
import com.renvelor.external.dto.ShipmentTracking;
import com.renvelor.external.dto.ShippingRequest;
import com.renvelor.external.dto.ShippingResponse;

import jakarta.annotation.PostConstruct;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;

@Service
public class DataService {

    private static final Logger log = LoggerFactory.getLogger(DataService.class);

    @Autowired
    private ObjectMapper mapper;
    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Keys are the top-level keys of the JSON object in each file, and the get methods look ids up
     * by them.
     */
    private Map<String, ProductStatus> products;
    private Map<String, Customer> customers;
    private Map<String, Coupon> coupons;
    private List<String> carriers = List.of("UPS", "FedEx", "DHL", "USPS");

    /**
     * Runs once after both autowired fields are set, which getData needs.
     */
    @PostConstruct
    public void init(){
        this.products = getData("phase-1/products.json", new TypeReference<Map<String, ProductStatus>>() {});
        log.info("loaded all the products");
        this.customers = getData("phase-1/customers.json", new TypeReference<Map<String, Customer>>() {});
        log.info("loaded all the customers");
        this.coupons = getData("phase-1/coupons.json", new TypeReference<Map<String, Coupon>>() {});
        log.info("loaded all the coupons");
    }

    /**
     * Returns the map's values view; it is empty when the file failed to load.
     */
    public Collection<ProductStatus> getAllProducts(){
        return this.products.values();
    }

    /**
     * An unknown id gives Optional.empty instead of null.
     */
    public Optional<ProductStatus> getProduct(String id){
        return Optional.ofNullable(this.products.get(id));
    }

    public Collection<Customer> getAllCustomers(){
        return this.customers.values();
    }

    public Optional<Customer> getCustomer(String id){
        return Optional.ofNullable(this.customers.get(id));
    }

    public Collection<Coupon> getAllCoupons(){
        return this.coupons.values();
    }

    public Optional<Coupon> getCoupon(String id){
        return Optional.ofNullable(this.coupons.get(id));
    }

    public ShippingResponse getShippingResponse(ShippingRequest shippingRequest){
        // The upper bound is exclusive, so this picks any index of carriers. Every shipment in
        // this response gets the same carrier.
        var carrier = carriers.get(ThreadLocalRandom.current().nextInt(0, carriers.size()));
        // Each item becomes one shipment. Its id number is drawn from 50,000,000 up to but not
        // including 90,000,000, so it always has eight digits, from SHIP-50000000 to
        // SHIP-89999999, and each is drawn on its own. The tracking number has 18 characters, and
        // delivery falls 2 to 7 days from today.
        var shipments = shippingRequest.shipmentItems()
                .stream()
                .map(i -> new Shipment(
                        "SHIP-" + ThreadLocalRandom.current().nextLong(50_000_000L, 90_000_000L),
                        i.productId(),
                        i.quantity(),
                        "%s, %s".formatted(shippingRequest.recipient().name(), shippingRequest.recipient().address().toString()),
                        new ShipmentTracking(
                                carrier,
                                IdGenerator.random(18),
                                LocalDate.now().plusDays(ThreadLocalRandom.current().nextInt(2, 8))
                        )
                ))
                .toList();
        // The order id is copied unchanged from the request.
        return new ShippingResponse(
                shippingRequest.orderId(),
                shipments
        );
    }

    private <K, V> Map<K, V> getData(String path, TypeReference<Map<K, V>> typeReference){
        try{
            // The "classpath:" prefix makes the loader look on the classpath, so
            // "phase-1/products.json" becomes "classpath:phase-1/products.json".
            InputStream stream = resourceLoader.getResource("classpath:" + path)
                    .getInputStream();
            // The TypeReference keeps the generic types, so values are read as V instead of as
            // plain maps.
            return this.mapper.readValue(stream, typeReference);
        }
        catch (Exception e){
            // Any read or parse failure is logged here and yields an empty map, so startup
            // continues with that map left empty.
            log.error("unable to the data file {}", path, e);
        }
        // Reached only after a failure; Map.of() returns an empty map that cannot be changed.
        return Map.of();
    }

}

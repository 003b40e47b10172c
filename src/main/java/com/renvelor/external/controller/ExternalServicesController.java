/*
 * Serves HTTP endpoints for products, customers, coupons, payments, refunds, shipping and
 * invoices. Lookups go to DataService and turn an empty result into 404. Payment, shipping and
 * invoice replies are built here, using random transaction numbers, invoice ids and due dates.
 * Fixed customer ids and one product id force error statuses so failure paths can be exercised.
 * Refund and cancel only log. Request bodies are bound by Jackson, and the config mix-ins decide
 * which invoice request or product status record is built.
 */
package com.renvelor.external.controller;

import com.renvelor.external.dto.Coupon;
import com.renvelor.external.dto.Customer;
import com.renvelor.external.dto.Invoice;
import com.renvelor.external.dto.InvoiceRequest;
import com.renvelor.external.dto.PaymentRequest;
import com.renvelor.external.dto.PaymentStatus;
import com.renvelor.external.dto.ProductStatus;
import com.renvelor.external.dto.RefundRequest;
import com.renvelor.external.dto.ShippingRequest;
import com.renvelor.external.dto.ShippingResponse;
import com.renvelor.external.service.DataService;
import com.renvelor.external.service.IdGenerator;

import io.swagger.v3.oas.annotations.Operation;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExternalServicesController {

    private static final Logger log = LoggerFactory.getLogger(ExternalServicesController.class);

    /**
     * Injected by Spring; the source for every lookup and for shipping responses.
     */
    @Autowired
    private DataService dataService;

    @GetMapping("products")
    @Operation(summary = "Product Service", description = """
            Provides all the products available
            """, tags = "phase1")
    public Collection<ProductStatus> getAllProducts() {
        // Each element is written with the type property that the ProductStatus mix-in adds.
        return this.dataService.getAllProducts();
    }

    @GetMapping("products/{id}")
    @Operation(summary = "Product Service", description = """
            Provides the product information for the given id.
            Returns 404 - if the id is not found.
            """, tags = "phase1")
    public ResponseEntity<ProductStatus> getProduct(@PathVariable String id) {
        log.info("product request received for id: {}", id);
        // An empty Optional becomes 404 with no body and a present one becomes 200 with the
        // product; the customer and coupon lookups below follow the same pattern.
        return this.dataService.getProduct(id)
                .map(ResponseEntity::ok)
                .orElse(ResponseEntity.notFound().build());
    }

    @GetMapping("customers")
    @Operation(summary = "Customer Service", description = """
            Provides all the customers available
            """, tags = "phase1")
    public Collection<Customer> getAllCustomers() {
        return this.dataService.getAllCustomers();
    }

    @GetMapping("customers/{id}")
    @Operation(summary = "Customer Service", description = """
            Provides the customer information for the given id.
            Returns 404 - if the id is not found.
            """, tags = "phase1")
    public ResponseEntity<Customer> getCustomer(@PathVariable String id) {
        log.info("customer request received for id: {}", id);
        return this.dataService.getCustomer(id)
                .map(ResponseEntity::ok)
                .orElse(ResponseEntity.notFound().build());
    }

    @GetMapping("coupons")
    @Operation(summary = "Coupon Service", description = """
            Provides all the active coupons available
            """, tags = "phase2")
    public Collection<Coupon> getAllCoupons() {
        return this.dataService.getAllCoupons();
    }

    @GetMapping("coupons/{code}")
    @Operation(summary = "Coupon Service", description = """
            Provides the coupon information for the given id.
            Returns 404 - if the id is not found.
            """, tags = "phase2")
    public ResponseEntity<Coupon> getCoupon(@PathVariable String code) {
        log.info("coupon request received for code: {}", code);
        return this.dataService.getCoupon(code)
                .map(ResponseEntity::ok)
                .orElse(ResponseEntity.notFound().build());
    }

    @PostMapping("payment/process")
    @Operation(summary = "Payment Service", description = """
            Payment processing for the given customer Id and amount.
            Customer ids REG002, REG003, BUS002, BUS003 will always fail with 402 http code for testing purposes
            """, tags = "phase1")
    public ResponseEntity<PaymentStatus.Processed> process(@RequestBody PaymentRequest request) {
        log.info("payment request received for order-id: {}", request.orderId());
        // A switch on a String matches with equals, so only these exact four ids get 402 with an
        // empty body, and every other id gets 200.
        return switch (request.customerId()){
            case "REG002", "REG003", "BUS002", "BUS003" -> ResponseEntity.status(HttpStatus.PAYMENT_REQUIRED).build();
            // nextLong excludes its upper bound, so the number runs from 10,000,000 to
            // 999,999,998, giving for example TXN-123456789. The order id and amount are echoed
            // back unchanged.
            default -> ResponseEntity.ok(new PaymentStatus.Processed("TXN-" + ThreadLocalRandom.current().nextLong(10_000_000, 999_999_999), request.orderId(), request.amount()));
        };
    }

    @PostMapping("payment/refund")
    @Operation(summary = "Payment Service", description = """
            Provides refund for the given transaction id. It just returns 200 OK. No response body.
            """, tags = "phase3")
    public void refund(@RequestBody RefundRequest request) {
        // Only logs; the void return makes Spring reply 200 with an empty body.
        log.info("refund request received for order-id: {}", request.orderId());
    }

    @PostMapping("shipping/schedule")
    @Operation(summary = "Shipping Service", description = """
            Provides the shipping response.
            (Phase-3) Fails when we use product id SIN010
            """, tags = "phase1")
    public ResponseEntity<ShippingResponse> schedule(@RequestBody ShippingRequest request) {
        log.info("shipping request received for order-id: {}", request.orderId());
        // Reduces the items to distinct product ids so a single contains check covers every line,
        // and repeated lines for the same product collapse into one.
        Set<String> productIds = request.shipmentItems().stream()
                .map(ShippingRequest.ShipmentItem::productId)
                .collect(Collectors.toSet());
        // One item with SIN010 rejects the whole order with 422 and no body, and DataService is
        // never asked.
        if (productIds.contains("SIN010")){
            log.error("declining shipping request for order-id: {}",  request.orderId());
            return ResponseEntity.status(HttpStatus.UNPROCESSABLE_ENTITY).build();
        }
        // Otherwise DataService builds the response from the full request, including recipient and
        // quantities.
        return ResponseEntity.ok(this.dataService.getShippingResponse(request));
    }

    @PostMapping("billing/invoices/paid")
    @Operation(summary = "Billing/Invoice Service", description = """
            Provides the invoice for the payment
            """, tags = "phase1")
    public Invoice.Paid paidInvoice(@RequestBody InvoiceRequest.PaidRequest request) {
        log.info("paid invoice request received for order-id: {}",  request.orderId());
        // Copies the request fields into the invoice. Only the id is new: "INV-" followed by
        // IdGenerator.random(10).
        return new Invoice.Paid(
                "INV-" + IdGenerator.random(10),
                request.customerId(),
                request.transactionId(),
                request.orderId(),
                request.priceSummary()
        );
    }

    @PostMapping("billing/invoices/unpaid")
    @Operation(summary = "Billing/Invoice Service", description = """
            Provides the invoice for the pending payment
            """, tags = "phase1")
    public Invoice.Unpaid unpaidInvoice(@RequestBody InvoiceRequest.UnpaidRequest request) {
        log.info("unpaid invoice request received for order-id: {}",  request.orderId());
        // The tax id takes the place of a transaction id. The due date is today plus 15 to 29
        // days, because nextInt excludes 30; for example, a call on the 1st that draws 20 gives a
        // due date on the 21st.
        return new Invoice.Unpaid(
                "INV-" + IdGenerator.random(10),
                request.customerId(),
                request.businessTaxId(),
                request.orderId(),
                request.priceSummary(),
                LocalDate.now().plusDays(ThreadLocalRandom.current().nextInt(15, 30))
        );
    }

    @PostMapping("billing/invoices/{id}/cancel")
    @Operation(summary = "Billing/Invoice Service", description = """
            Cancels the given invoice id.
            Note: It is a POST request w/o body. Ref: https://lists.w3.org/Archives/Public/ietf-http-wg/2010JulSep/0273.html
            It just returns 200 OK. No response body.
            """, tags = "phase3")
    public void cancelInvoice(@PathVariable String id) {
        // Only logs the id; no invoice is looked up or changed, and the reply is 200 with no body.
        log.info("invoice {} is cancelled",  id);
    }

}

/*
 * Calls the products, customers, coupons, payment, shipping and billing endpoints through a
 * WebTestClient on the full application context and asserts on status codes and JSON shapes.
 * Lookup tests pair a known id with an unknown one to cover the 404 branch. The final data test
 * builds DataService by hand, outside Spring, to show how it behaves when its data files cannot be
 * found.
 */
package com.renvelor.external;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URL;
import java.net.URLClassLoader;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.reactive.AutoConfigureWebTestClient;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.http.HttpStatus;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.reactive.server.WebTestClient;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvelor.external.service.DataService;

/**
 * The external services as ExternalServicesApplication serves them, on the shipped phase-1 data.
 */
@SpringBootTest(classes = ExternalServicesApplication.class)
@AutoConfigureWebTestClient
class ExternalServicesControllerTest {

    /**
     * A fixed order UUID sent in request bodies, so responses can be checked for echoing it back.
     */
    private static final String ORDER_ID = "3fa85f64-5717-4562-b3fc-2c963f66afa6";
    /**
     * Price summary shared by both invoice tests; the paid-invoice test expects its integer
     * finalAmount of 99 back as 99.0.
     */
    private static final Map<String, Object> PRICE = Map.of("subTotal", 100, "discountApplied", 10, "taxAmount", 9, "finalAmount", 99);

    @Autowired
    private WebTestClient client;

    @Test
    void listsProductsOfEveryShape() {
        // Entries are told apart by their type field: Active ones nest the product under product,
        // while Discontinued ones carry productId at the top level.
        client.get().uri("/products").exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$[?(@.type == 'Active')].product.productId").value(ids -> assertThat(ids.toString()).contains("SIN010"))
                .jsonPath("$[?(@.type == 'Discontinued')].productId").isNotEmpty();
    }

    @Test
    void findsProductByIdOr404() {
        client.get().uri("/products/SIN010").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$.type").isEqualTo("Active").jsonPath("$.product.productId").isEqualTo("SIN010");
        // An unknown product gives 404 with no body at all.
        client.get().uri("/products/NOPE").exchange()
                .expectStatus().isNotFound().expectBody().isEmpty();
    }

    @Test
    void listsCustomers() {
        // The shipped data holds six customers, each with a nested address object.
        client.get().uri("/customers").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$.length()").isEqualTo(6).jsonPath("$[0].address.city").exists();
    }

    @Test
    void findsCustomerByIdOr404() {
        client.get().uri("/customers/BUS001").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$.customerId").isEqualTo("BUS001").jsonPath("$.email").exists();
        client.get().uri("/customers/NOPE").exchange().expectStatus().isNotFound();
    }

    @Test
    void listsCouponsOfBothKindsInTheirPlainShape() {
        // Coupons are written without a type property, so the test tells percentage coupons from
        // flat ones only by whether percent or discount is present.
        client.get().uri("/coupons").exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$[?(@.percent)].maxDiscount").isNotEmpty()
                .jsonPath("$[?(@.discount)].code").isNotEmpty()
                .jsonPath("$[0].type").doesNotExist();
    }

    @Test
    void findsCouponByCodeOr404() {
        // Strict matching means a flat coupon serializes to exactly its code and discount, with no
        // extra fields.
        client.get().uri("/coupons/FLAT20").exchange()
                .expectStatus().isOk()
                .expectBody().json("{\"code\":\"FLAT20\",\"discount\":20}", true);
        client.get().uri("/coupons/NOPE").exchange().expectStatus().isNotFound();
    }

    @Test
    void processesPaymentUnlessCustomerIsForcedToFail() {
        // REG001 is accepted; the transaction id starts with TXN- and the order id and amount are
        // echoed.
        client.post().uri("/payment/process").bodyValue(Map.of("customerId", "REG001", "orderId", ORDER_ID, "amount", 12.5)).exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.transactionId").value(id -> assertThat((String) id).startsWith("TXN-"))
                .jsonPath("$.orderId").isEqualTo(ORDER_ID)
                .jsonPath("$.amount").isEqualTo(12.5);
        // BUS003 is always declined with 402 Payment Required and an empty body, whatever the
        // amount.
        client.post().uri("/payment/process").bodyValue(Map.of("customerId", "BUS003", "orderId", ORDER_ID, "amount", 12.5)).exchange()
                .expectStatus().isEqualTo(HttpStatus.PAYMENT_REQUIRED).expectBody().isEmpty();
    }

    @Test
    void refundsWithNoBody() {
        // A refund replies 200 with nothing in the body.
        client.post().uri("/payment/refund").bodyValue(Map.of("transactionId", "TXN-1", "customerId", "REG001", "orderId", ORDER_ID, "amount", 5)).exchange()
                .expectStatus().isOk().expectBody().isEmpty();
    }

    @Test
    void schedulesOneShipmentPerItemAddressedToTheRecipient() {
        // Two items give two shipments in request order, and each shipping address is formatted as
        // name, street, city, then state and zip, e.g. "Alice Moore, 1 Main St, Austin, TX 73301".
        client.post().uri("/shipping/schedule").bodyValue(shipping("UUB007", "KTC114")).exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.orderId").isEqualTo(ORDER_ID)
                .jsonPath("$.shipments.length()").isEqualTo(2)
                .jsonPath("$.shipments[1].productId").isEqualTo("KTC114")
                .jsonPath("$.shipments[0].shippingAddress").isEqualTo("Alice Moore, 1 Main St, Austin, TX 73301");
    }

    @Test
    void declinesShippingOfSin010() {
        // Any order containing SIN010 is refused with 422, even alongside an item that ships
        // normally.
        client.post().uri("/shipping/schedule").bodyValue(shipping("UUB007", "SIN010")).exchange()
                .expectStatus().isEqualTo(HttpStatus.UNPROCESSABLE_ENTITY);
    }

    @Test
    void issuesPaidInvoice() {
        // The invoice id starts with INV- and the transaction id and price summary are copied from
        // the request.
        client.post().uri("/billing/invoices/paid")
                .bodyValue(Map.of("orderId", ORDER_ID, "customerId", "REG001", "transactionId", "TXN-12345678", "priceSummary", PRICE)).exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.id").value(id -> assertThat((String) id).startsWith("INV-"))
                .jsonPath("$.transactionId").isEqualTo("TXN-12345678")
                .jsonPath("$.priceSummary.finalAmount").isEqualTo(99.0);
    }

    @Test
    void issuesUnpaidInvoiceDueInFifteenToTwentyNineDays() {
        // AssertJ's isBetween includes both ends, so a due date exactly 15 or 29 days from today
        // passes.
        client.post().uri("/billing/invoices/unpaid")
                .bodyValue(Map.of("orderId", ORDER_ID, "customerId", "BUS001", "businessName", "Acme", "businessTaxId", "TAX-1", "priceSummary", PRICE)).exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.businessTaxId").isEqualTo("TAX-1")
                .jsonPath("$.paymentDue").value(due -> assertThat(LocalDate.parse((String) due))
                        .isBetween(LocalDate.now().plusDays(15), LocalDate.now().plusDays(29)));
    }

    @Test
    void cancelsInvoiceWithNoBody() {
        // Cancelling needs no request body and returns 200 with an empty one.
        client.post().uri("/billing/invoices/INV-1ABC/cancel").exchange()
                .expectStatus().isOk().expectBody().isEmpty();
    }

    @Test
    void missingDataFilesLeaveNothingToFindRatherThanFailingEveryLookup() {
        // Both private fields must be set before init runs, because init reads the data files
        // through them.
        var service = new DataService();
        ReflectionTestUtils.setField(service, "mapper", new ObjectMapper());
        // A class loader with no URLs and a null parent can find no classpath resource, so every
        // data file appears to be missing.
        ReflectionTestUtils.setField(service, "resourceLoader", new DefaultResourceLoader(new URLClassLoader(new URL[0], null)));
        service.init();
        // With no files loaded, lookups return empty results instead of throwing.
        assertThat(service.getAllProducts()).isEmpty();
        assertThat(service.getCustomer("REG001")).isEmpty();
        assertThat(service.getAllCoupons()).isEmpty();
    }

    /**
     * Builds a shipping request for the fixed order with quantity 1 per item and one recipient
     * address shared by all items.
     */
    private static Map<String, Object> shipping(String... productIds) {
        var address = Map.of("street", "1 Main St", "city", "Austin", "state", "TX", "zipCode", "73301");
        // The stream keeps argument order, which the schedule test relies on when it checks the
        // second shipment's product id.
        var items = Arrays.stream(productIds).map(id -> Map.of("productId", id, "quantity", 1)).toList();
        return Map.of("orderId", ORDER_ID, "recipient", Map.of("name", "Alice Moore", "address", address), "shipmentItems", items);
    }

}

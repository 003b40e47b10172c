/*
 * Drives the movie, customer and review endpoints and the generated OpenAPI document over HTTP
 * through a WebTestClient bound to the full application context. Each test sends real requests and
 * asserts on status and JSON, so expected ids, names and counts depend on the seed rows loaded at
 * startup.
 */
package com.renvelor;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.reactive.AutoConfigureWebTestClient;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.reactive.server.WebTestClient;

/**
 * The movie, customer and review services and the API docs, as ExternalServiceApplication serves
 * them on the shipped schema and seed data. Each test that writes uses its own customer.
 */
@SpringBootTest(classes = ExternalServiceApplication.class)
@AutoConfigureWebTestClient
class ExternalServiceApplicationTest {

    @Autowired
    private WebTestClient client;

    @Test
    void findsMoviesByIdsSkippingUnknownOnes() {
        // Id 999 matches no row and is dropped silently: only 1 and 2 come back, with no error and
        // no null entry.
        client.get().uri("/movie?ids=1,2,999").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$[*].id").isEqualTo(List.of(1, 2));
    }

    @Test
    void recommendsAtMostFiveOfTheGenreBestRatedFirstInAnyCasing() {
        // The mixed-case genre must still match the uppercase genre stored on each movie; the
        // expected ids are the seed data's action movies ordered by rating descending and capped
        // at five.
        client.get().uri("/movie/aCtIoN/recommended").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$[*].id").isEqualTo(List.of(6, 2, 4, 1, 7));
    }

    @Test
    void getsCustomerWithWatchListOrNothingForUnknownId() {
        client.get().uri("/customer/2").exchange()
                .expectStatus().isOk()
                .expectBody().json("{\"id\":2,\"name\":\"Mike\",\"favoriteGenre\":\"DRAMA\",\"watchList\":[8]}", true);
        // An unknown customer gives 200 with an empty body rather than 404.
        client.get().uri("/customer/99").exchange()
                .expectStatus().isOk().expectBody().isEmpty();
    }

    @Test
    void updatesFavoriteGenreKeepingThePathId() {
        // The body's id 3 is ignored and the path id 4 wins; name and watch list stay as stored,
        // and only favoriteGenre changes.
        client.put().uri("/customer/4").bodyValue(Map.of("id", 3, "favoriteGenre", "MYSTERY")).exchange()
                .expectStatus().isOk()
                .expectBody().json("{\"id\":4,\"name\":\"Ana\",\"favoriteGenre\":\"MYSTERY\",\"watchList\":[]}", true);
    }

    @Test
    void addsToWatchListOnceForTheSamePair() {
        // The same pair is posted twice and both responses list the customer's movie ids as 10 and
        // 11, so the second add creates no duplicate row.
        for (int i = 0; i < 2; i++) {
            client.post().uri("/customer/watchlist").bodyValue(Map.of("customerId", 3, "movieId", 11)).exchange()
                    .expectStatus().isOk()
                    .expectBody().jsonPath("$").isEqualTo(List.of(10, 11));
        }
    }

    @Test
    void listsReviewsOfAMovieOrEmpty() {
        client.get().uri("/review/2").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$.length()").isEqualTo(2).jsonPath("$[0].movieId").isEqualTo(2);
        // A movie with no reviews yields an empty JSON array, not an empty body.
        client.get().uri("/review/5").exchange()
                .expectStatus().isOk().expectBody().json("[]");
    }

    @Test
    void apiDocsCarrySummaryAndTagOfEveryController() {
        // One document covers every controller in the context, including the external products and
        // payment endpoints, so each controller's summary, description and tag annotations are
        // checked here.
        client.get().uri("/v3/api-docs").exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.paths['/products'].get.summary").isEqualTo("Product Service")
                .jsonPath("$.paths['/payment/refund'].post.tags[0]").isEqualTo("phase3")
                .jsonPath("$.paths['/customer/{id}'].get.summary").isEqualTo("Get Customer Details")
                .jsonPath("$.paths['/customer/{id}'].get.tags[0]").isEqualTo("customer-service")
                .jsonPath("$.paths['/movie'].get.description").isEqualTo("Provides the movie details for the given movie ids. Movie id range is 1 - 998")
                .jsonPath("$.paths['/movie'].get.tags[0]").isEqualTo("movie-service")
                .jsonPath("$.paths['/review/{movieId}'].get.summary").isEqualTo("Movie Reviews")
                .jsonPath("$.paths['/review/{movieId}'].get.tags[0]").isEqualTo("review-service");
    }

}

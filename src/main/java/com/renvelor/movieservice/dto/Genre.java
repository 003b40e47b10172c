/*
 * Fixed set of eleven movie genres, from ACTION through MYSTERY.
 */
package com.renvelor.movieservice.dto;

public enum Genre {
    ACTION,
    ADVENTURE,
    ANIMATION,
    BIOGRAPHY,
    COMEDY,
    CRIME,
    DOCUMENTARY,
    DRAMA,
    FANTASY,
    HORROR,
    MYSTERY
}

package com.renvelor.external.service;

import java.util.Random;

public class IdGenerator {

    private static final String ALPHA_CAPS  = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String NUMERIC     = "0123456789";
    private static final String ALPHA_NUMERIC = ALPHA_CAPS + NUMERIC;

    /**
     Builds an id of the given length: '1', two uppercase letters,
     then uppercase letters or digits for the remaining characters.
     */
    public static String random(int length) {
        Random rand = new Random();
        StringBuilder sb = new StringBuilder(length);

        // 1) First char = '1'
        sb.append('1');

        // 2) Next two chars must be uppercase letters
        sb.append(ALPHA_CAPS.charAt(rand.nextInt(ALPHA_CAPS.length())));
        sb.append(ALPHA_CAPS.charAt(rand.nextInt(ALPHA_CAPS.length())));

        // 3) Fill the remaining (length - 3) with uppercase or digits
        for (int i = 3; i < length; i++) {
            sb.append(ALPHA_NUMERIC.charAt(rand.nextInt(ALPHA_NUMERIC.length())));
        }

        return sb.toString();
    }
}

/*
 * Each call makes a fresh value, from one shared Random or from the clock.
 */
package com.base.gamification.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Values for request ids, trace ids and time stamps.
 */
public final class AppUtils {
    private final Random random = new Random();

    /** Twelve random decimal digits. */
    public String randomDigits() {
        StringBuilder digits = new StringBuilder();
        // Twelve separate digits keep leading zeros, so the result always has twelve characters,
        // such as 004512873390.
        for (int i = 0; i < 12; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    /** The present time, such as 2024-05-01T13:45:10.123. */
    public String getTimeStamp() {
        // Uses the device's time zone and writes no offset; Locale.ENGLISH keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }
}

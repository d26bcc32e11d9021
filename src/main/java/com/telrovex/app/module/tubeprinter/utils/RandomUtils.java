/*
 * Strips the hyphens from a random UUID's text form to make compact ids.
 */
package com.telrovex.app.module.tubeprinter.utils;

import java.util.UUID;

public class RandomUtils {

    /**
     * A new 32-character hexadecimal id.
     */
    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

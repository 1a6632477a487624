/*
 * Substitutes a default for a null string; any non-null value, even an empty one, is returned
 * unchanged.
 */
package com.yandex.metrica.impl.errors;

public final class StringUtils {

    public static String defaultIfNull(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }
}

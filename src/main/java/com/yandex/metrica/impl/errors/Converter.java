/*
 * Declares a pair of untyped conversions, serialize and deserialize, each taking and returning
 * Object.
 */
package com.yandex.metrica.impl.errors;

public interface Converter {

    Object serialize(Object value);

    Object deserialize(Object value);
}

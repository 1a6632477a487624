/*
 * Holds ErrorModel, a plain mutable record of an error's class, message, backtrace, its cause and
 * any nested errors.
 */
package com.yandex.metrica.impl.errors;

public final class ProtoModels {

    public static class ErrorModel {
        public String clazz;
        public String message;
        public String backtrace;
        public ErrorModel cause;
        public ErrorModel[] nested;
    }
}

/*
 * Renders a list of stack frames as text, one frame's toString per line, each line ending in a
 * newline; an empty list yields an empty string.
 */
package com.yandex.metrica.impl.errors;

import java.util.List;

public class StackTraceFormatter {

    public String format(List<StackTraceElement> frames) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement frame : frames) {
            text.append(frame).append('\n');
        }
        return text.toString();
    }
}

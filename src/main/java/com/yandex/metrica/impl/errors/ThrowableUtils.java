/*
 * Thin static helpers that read a throwable's stack trace and test whether the running Android SDK
 * level reaches a minimum.
 */
package com.yandex.metrica.impl.errors;

import android.os.Build;

public final class ThrowableUtils {

    public static StackTraceElement[] stackTraceOf(Throwable ex) {
        return ex.getStackTrace();
    }

    public static boolean isApiAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}

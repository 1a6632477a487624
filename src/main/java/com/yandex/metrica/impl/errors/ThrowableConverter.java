/*
 * Converts a Throwable into an ErrorModel tree that holds the class name, message, formatted
 * backtrace, cause and suppressed exceptions; the reverse direction throws. serialize and
 * deserialize are untyped entry points that cast their argument and delegate to toModel and
 * toThrowable. buildModel recurses through causes and, through fillNested, suppressed exceptions,
 * and depth limits cut off the tree.
 */
package com.yandex.metrica.impl.errors;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.yandex.metrica.impl.errors.ProtoModels.ErrorModel;

import java.util.Arrays;

public class ThrowableConverter implements Converter {

    @NonNull
    private StackTraceFormatter formatter = new StackTraceFormatter();

    @Override
    @NonNull
    public Object deserialize(@NonNull Object model) {
        // An argument of any other type fails the cast with ClassCastException.
        return toThrowable((ErrorModel) model);
    }

    @Override
    @NonNull
    public Object serialize(@NonNull Object error) {
        return toModel((Throwable) error);
    }

    @NonNull
    public ErrorModel toModel(@NonNull Throwable ex) {
        // A limit of 1 at depth 0 lets only the root get both a cause and suppressed entries.
        return buildModel(ex, 1, 0);
    }

    @NonNull
    private ErrorModel buildModel(@NonNull Throwable ex, int maxCauseModelDepth, int depth) {
        ErrorModel model = new ErrorModel();
        model.clazz = ex.getClass().getName();
        model.message = StringUtils.defaultIfNull(ex.getMessage(), "");
        model.backtrace = formatter.format(Arrays.asList(ThrowableUtils.stackTraceOf(ex)));

        // the cause chain below the first level is built with a depth limit of 30
        if (ex.getCause() != null && depth < maxCauseModelDepth) {
            model.cause = buildModel(ex.getCause(), 30, depth + 1);
        }

        // Suppressed exceptions need KitKat, so below it, or past the limit, nested becomes an
        // empty array rather than null.
        if (ThrowableUtils.isApiAtLeast(Build.VERSION_CODES.KITKAT) && depth < maxCauseModelDepth) {
            fillNested(model, ex.getSuppressed(), depth);
        } else {
            model.nested = new ErrorModel[0];
        }
        return model;
    }

    @NonNull
    public Throwable toThrowable(@NonNull ErrorModel model) {
        // not implemented
        throw new UnsupportedOperationException();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void fillNested(@NonNull ErrorModel model, @Nullable Throwable[] nested, int depth) {
        if (nested == null) {
            model.nested = new ErrorModel[0];
        } else {
            model.nested = new ErrorModel[nested.length];
            int i = 0;
            for (Throwable t : nested) {
                // Each suppressed entry gets limit 1 at depth+1, which is never below 1, so it
                // keeps no cause and no nested entries of its own.
                model.nested[i++] = buildModel(t, 1, depth + 1);
            }
        }
    }
}

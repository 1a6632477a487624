/*
 * Checks under Robolectric how ThrowableConverter maps a throwable into an ErrorModel, covering
 * the class name, the message, the backtrace, the cause and the suppressed exceptions, and that a
 * long cause chain is cut off after thirty causes.
 */
package com.yandex.metrica.impl.errors;

import static org.junit.Assert.*;

import com.yandex.metrica.impl.errors.ProtoModels.ErrorModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrowableConverterTest {

    @Test
    public void serializeDescribesThrowableCauseAndSuppressed() {
        // The cause has a null message, which the model is expected to hold as an empty string.
        Exception ex = new IllegalStateException("outer", new RuntimeException((String) null));
        ex.addSuppressed(new IllegalArgumentException("inner", new Error()));
        ErrorModel model = (ErrorModel) new ThrowableConverter().serialize(ex);
        assertEquals(IllegalStateException.class.getName(), model.clazz);
        assertEquals("outer", model.message);
        // The outer exception is created inside this test method, so its frames include this
        // method's name.
        assertTrue(model.backtrace.contains("ThrowableConverterTest.serialize"));
        assertEquals(RuntimeException.class.getName(), model.cause.clazz);
        assertEquals("", model.cause.message);
        assertEquals(1, model.nested.length);
        assertEquals("inner", model.nested[0].message);
        // The suppressed exception's own cause, an Error, is expected to be left out, so its cause
        // stays null.
        assertNull(model.nested[0].cause);
    }

    @Test
    public void causeChainStopsAfterThirtyCauses() {
        Throwable ex = new Throwable();
        // Forty wrappings give the outermost throwable a chain of forty causes below it, ten more
        // than the expected cap.
        for (int i = 0; i < 40; i++) {
            ex = new Throwable(ex);
        }
        int causes = 0;
        for (ErrorModel m = new ThrowableConverter().toModel(ex).cause; m != null; m = m.cause) {
            causes++;
        }
        assertEquals(30, causes);
    }
}

/*
 * Robolectric tests of ExceptionToastHandler. An uncaught exception is shown as a toast and then
 * handed, with its thread, to the wrapped handler. The wrapped handler still receives the
 * exception when the handler runs on a thread that has no looper.
 */
package com.calvobex.weather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExceptionToastHandlerTest {

    @Test
    public void showsTheToastAndPassesTheExceptionOn() {
        List<Object> passedOn = new ArrayList<>();
        Thread thread = new Thread();
        RuntimeException error = new RuntimeException("disk full");

        // The lambda acts as the next handler in the chain and records the thread and exception it
        // receives.
        new ExceptionToastHandler((t, e) -> passedOn.addAll(Arrays.asList(t, e)),
                RuntimeEnvironment.getApplication()).uncaughtException(thread, error);

        // The toast text is the exception message with "Checked exception: " in front.
        assertEquals("Checked exception: disk full", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(thread, error), passedOn);
    }

    @Test
    public void passesTheExceptionOnFromAThreadThatCannotToast() throws Exception {
        List<Object> passedOn = new ArrayList<>();
        RuntimeException error = new RuntimeException("worker failed");
        // A plain new Thread has no Looper, unlike the main thread the test itself runs on.
        Thread worker = new Thread(() -> {
            try {
                new ExceptionToastHandler((t, e) -> passedOn.add(e), RuntimeEnvironment.getApplication())
                        .uncaughtException(Thread.currentThread(), error);
            } catch (RuntimeException noLooper) {
                // the toast fails on a thread without a looper
            }
        });
        worker.start();
        // Joining makes the worker's writes to the list visible before the assertion reads it.
        worker.join();

        assertEquals(Arrays.asList(error), passedOn);
    }
}

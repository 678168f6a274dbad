/*
 * Helpers that let tests run database work off the main thread and wait, ten seconds at most, for
 * posted main-looper work to produce an expected result.
 */
package com.example.roomdatabase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Robolectric's test thread is the main thread: Room refuses database work there, and LiveData
 * and AsyncTask post their results to the main looper, which only runs while it is idled.
 */
final class Wait {

    private Wait() {
    }

    /** Runs the job off the main thread and rethrows what it threw. */
    static void onBackground(Runnable job) throws Exception {
        // A fresh single-thread executor per call, shut down in finally; a job still running after
        // ten seconds makes get throw TimeoutException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.submit(job).get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwrapping the cause lets callers assert on the job's own exception, such as
            // SQLiteConstraintException, instead of ExecutionException.
            throw (RuntimeException) e.getCause();
        } finally {
            executor.shutdown();
        }
    }

    /** Idles the main looper until done holds, for ten seconds at most. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs every task posted to the main looper, which is how LiveData values reach
            // observers here; the 10 ms sleep gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Observes the live data until a value passes the test, and returns that value. */
    static <T> T until(LiveData<T> data, Predicate<T> test) throws InterruptedException {
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        data.observeForever(observer);
        try {
            // last stays null until the first value arrives, so the predicate is never handed
            // null.
            until(() -> last.get() != null && test.test(last.get()));
            return last.get();
        } finally {
            // Removed in finally so the observer is detached even after a timeout.
            data.removeObserver(observer);
        }
    }
}

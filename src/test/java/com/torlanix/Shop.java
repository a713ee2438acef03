package com.torlanix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import localshop.ShopServer;

/** The tests' one helper: the local shop server, and waiting for the app's work. */
public final class Shop {

    private Shop() {
    }

    /** The local shop server, running, with fresh shop data. */
    public static ShopServer server() {
        // Turns a start failure into a test failure, so callers need no throws clause.
        try {
            return ShopServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, and lets background work go on, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task posted to the main looper; background threads keep running between
            // polls.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so await(() -> true) just drains the main looper once.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives background threads time to deliver results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

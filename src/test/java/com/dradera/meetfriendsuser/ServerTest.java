package com.dradera.meetfriendsuser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** Base of the tests that run the app against the local server: one server for the run, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static LocalServer server;

    static {
        try {
            server = LocalServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("mfu.baseUrl", server.baseUrl());
    }

    /** Runs the main looper until the condition holds (a reply has been shown), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

package com.seltarex.ntsmcqs.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backend.BackendServer;
import backend.BranchServer;

/** The back-end and Branch stand-ins on free loopback ports, started once per run, and waits on the app's LiveData. */
public final class Backend {
    public static final List<String> LOG = new ArrayList<>();
    private static BackendServer server;

    private Backend() {}

    /** Must run before the app first builds its Retrofit, which reads the base URL once, and before its Application starts Branch. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            Logger.getLogger("backend").addHandler(new Handler() {
                @Override public void publish(LogRecord record) { LOG.add(record.getMessage()); }
                @Override public void flush() {}
                @Override public void close() {}
            });
            server = BackendServer.start(0);
            System.setProperty("ntsmcqs.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
            System.setProperty("ntsmcqs.storeUrl", "http://127.0.0.1:" + server.getPort() + "/");
            System.setProperty("ntsmcqs.branchUrl", BranchServer.start(0).getUrl());
        }
    }

    /** The app version the stand-in's store listing publishes from now on. */
    public static void publish(String version) {
        server.setStoreVersion(version);
    }

    /** Runs the main looper, where the app posts its results, until done holds or a minute has passed. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Waits as until does for the value the ViewModel posts. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        until(() -> data.getValue() != null);
        return data.getValue();
    }
}

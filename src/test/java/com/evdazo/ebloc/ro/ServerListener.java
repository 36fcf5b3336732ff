package com.evdazo.ebloc.ro;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import stubserver.StubServer;

/**
 * Starts the replacement server (stubs/server) on a free port before the tests of a JVM run, with fresh data, and
 * points the app at it through the app.server.url property before any application is created.
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        System.setProperty("app.server.url", StubServer.start(0).baseUrl());
        // The platform's last handler, which Crashlytics hands uncaught errors on to: the test fails with the error.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            throw error instanceof RuntimeException ? (RuntimeException) error : new IllegalStateException(error);
        });
    }
}

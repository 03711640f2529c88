package com.mivirel.android.domiciliosbogota;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.backend.BackendServer;

/**
 * The base of the job tests: the backend stand-in runs on 127.0.0.1 while a test class runs, one
 * server a class, so the changes a test makes to the served data stay within its class.
 */
public abstract class BackendTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }
}

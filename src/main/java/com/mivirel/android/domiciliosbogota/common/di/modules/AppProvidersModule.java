/*
 * Supplies concrete implementations for the app's provider interfaces. Each method constructs a
 * new object and returns it as its interface type, passing a Context or TestManager straight into
 * the constructor where one is needed. Nothing is cached here, so any reuse of an instance depends
 * on the factories and graph that call these methods.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.abtest.ApptimizeTestProvider;
import com.mivirel.android.domiciliosbogota.clients.facebook.FacebookProvider;
import com.mivirel.android.domiciliosbogota.clients.gps.FusedGpsProvider;
import com.mivirel.android.domiciliosbogota.clients.gps.GpsProvider;
import com.mivirel.android.domiciliosbogota.clients.others.checker.CheckerProvider;
import com.mivirel.android.domiciliosbogota.clients.others.checker.DeliveryCheckerProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProviderImpl;
import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.TestManager;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;

/**
 * Module for providers instances
 */
public class AppProvidersModule {
    public GpsProvider provideGpsProvider(Context context) {
        return new FusedGpsProvider(context);
    }

    public FileProvider provideFileProvider(Context context) {
        return new FileProvider(context);
    }

    public FacebookProvider provideFacebookProvider(Context context) {
        return new FacebookProvider(context);
    }

    public CountDownProvider provideCountDownProvider() {
        return new CountDownProviderImpl();
    }

    /**
     * Only this method needs a TestManager from the graph, so its factory must resolve that
     * dependency before calling it.
     */
    public AbTestProvider provideAbTestProvider(TestManager testManager) {
        return new ApptimizeTestProvider(testManager);
    }

    public CheckerProvider provideCheckerProvider() {
        return new DeliveryCheckerProvider();
    }
}

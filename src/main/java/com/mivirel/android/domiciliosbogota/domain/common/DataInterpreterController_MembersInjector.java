/*
 * Fills the three Lazy interactor fields of a DataInterpreterController from Dagger providers.
 * Each field receives a DoubleCheck.lazy wrapper, so its provider is called at most once, on the
 * first get(), and the result is reused afterwards. create is a static factory for the same
 * constructor.
 */
package com.mivirel.android.domiciliosbogota.domain.common;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DataInterpreterController_MembersInjector implements MembersInjector<DataInterpreterController> {
    private final Provider<LocationInteractor> locationProvider;
    private final Provider<CommonSetUpInteractor> commonSetUpProvider;
    private final Provider<SessionInteractor> sessionProvider;

    public DataInterpreterController_MembersInjector(
            Provider<LocationInteractor> locationProvider,
            Provider<CommonSetUpInteractor> commonSetUpProvider,
            Provider<SessionInteractor> sessionProvider) {
        // These null checks run only when Java assertions are enabled.
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert commonSetUpProvider != null;
        this.commonSetUpProvider = commonSetUpProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<DataInterpreterController> create(
            Provider<LocationInteractor> locationProvider,
            Provider<CommonSetUpInteractor> commonSetUpProvider,
            Provider<SessionInteractor> sessionProvider) {
        return new DataInterpreterController_MembersInjector(
                locationProvider, commonSetUpProvider, sessionProvider);
    }

    @Override
    public void injectMembers(DataInterpreterController instance) {
        // A null target is rejected before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider gets its own wrapper per injected instance, so every field caches its
        // value separately.
        instance.locationInteractor = DoubleCheck.lazy(locationProvider);
        instance.commonSetUpInteractor = DoubleCheck.lazy(commonSetUpProvider);
        instance.sessionInteractor = DoubleCheck.lazy(sessionProvider);
    }

}

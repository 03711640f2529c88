/*
 * Sets the locationInteractor field of a QueryParamsInterceptor from a provider, wrapping that
 * provider in a Lazy so that no LocationInteractor is requested at injection time. The constructor
 * and create only store the provider. injectMembers must run before intercept, because getCityId
 * calls locationInteractor.get() on every GET or POST it rewrites.
 */
package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class QueryParamsInterceptor_MembersInjector implements MembersInjector<QueryParamsInterceptor> {
    private final Provider<LocationInteractor> locationInteractorProvider;

    public QueryParamsInterceptor_MembersInjector(Provider<LocationInteractor> locationInteractorProvider) {
        assert locationInteractorProvider != null;
        this.locationInteractorProvider = locationInteractorProvider;
    }

    public static MembersInjector<QueryParamsInterceptor> create(Provider<LocationInteractor> locationInteractorProvider) {
        return new QueryParamsInterceptor_MembersInjector(locationInteractorProvider);
    }

    @Override
    public void injectMembers(QueryParamsInterceptor instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // DoubleCheck.lazy asks the provider once, on the first get(), and keeps that instance.
        // Each call here builds a new Lazy, so every injected interceptor caches its own instance.
        instance.locationInteractor = DoubleCheck.lazy(locationInteractorProvider);
    }
}

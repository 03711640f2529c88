/*
 * Sets the securityInteractor field of a SecurityInterceptor by calling the provider's get() once,
 * during injection. Unlike the Lazy field in QueryParamsInterceptor, the interactor is fixed at
 * injection time. injectMembers must run before intercept, which calls getOauthClient on this
 * field for every request.
 */
package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityInterceptor_MembersInjector implements MembersInjector<SecurityInterceptor> {
    private final Provider<SecurityInteractor> securityInteractorProvider;

    public SecurityInterceptor_MembersInjector(Provider<SecurityInteractor> securityInteractorProvider) {
        assert securityInteractorProvider != null;
        this.securityInteractorProvider = securityInteractorProvider;
    }

    public static MembersInjector<SecurityInterceptor> create(Provider<SecurityInteractor> securityInteractorProvider) {
        return new SecurityInterceptor_MembersInjector(securityInteractorProvider);
    }

    @Override
    public void injectMembers(SecurityInterceptor instance) {
        // A null instance fails here with a clear message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.securityInteractor = securityInteractorProvider.get();
    }
}

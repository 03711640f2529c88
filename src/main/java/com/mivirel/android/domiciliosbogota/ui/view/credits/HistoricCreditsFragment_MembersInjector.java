/*
 * Injects HistoricCreditsFragment. It stores providers for SessionInteractor and
 * CommonSetUpInteractor. Each injection calls get() on both and assigns the results to the
 * fragment's package-visible fields. create and the constructor accept the same two providers in
 * the same order.
 */
package com.mivirel.android.domiciliosbogota.ui.view.credits;

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoricCreditsFragment_MembersInjector implements MembersInjector<HistoricCreditsFragment> {

    private final Provider<SessionInteractor> sessionInteractorProvider;
    private final Provider<CommonSetUpInteractor> commonSetUpInteractorProvider;

    public HistoricCreditsFragment_MembersInjector(Provider<SessionInteractor> sessionInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
        // These asserts act only when Java assertions are enabled. Otherwise a null provider fails
        // with a NullPointerException at its get() call during injection.
        assert sessionInteractorProvider != null;
        this.sessionInteractorProvider = sessionInteractorProvider;
        assert commonSetUpInteractorProvider != null;
        this.commonSetUpInteractorProvider = commonSetUpInteractorProvider;
    }

    @Override
    public void injectMembers(HistoricCreditsFragment instance) {
        injectFragment(instance);
    }

    public static MembersInjector<HistoricCreditsFragment> create(
            Provider<SessionInteractor> sessionInteractorProvider,
            Provider<CommonSetUpInteractor> commonSetUpInteractorProvider) {
        return new HistoricCreditsFragment_MembersInjector(sessionInteractorProvider,
                commonSetUpInteractorProvider);
    }

    /**
     * A null fragment is rejected before either provider is asked for a value. The session
     * interactor is then assigned before the common set-up interactor.
     */
    public void injectFragment(HistoricCreditsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sessionInteractor = sessionInteractorProvider.get();
        instance.commonSetUpInteractor = commonSetUpInteractorProvider.get();
    }
}

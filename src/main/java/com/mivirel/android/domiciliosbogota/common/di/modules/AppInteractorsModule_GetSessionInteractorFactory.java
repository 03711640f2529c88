/*
 * Supplies SessionInteractor instances by collecting fifteen dependencies and passing them to
 * AppInteractorsModule.createSessionInteractor. These are the security, data-interpreter,
 * establishments and favorites interactors; the no-sign, profile and config APIs; file and
 * Facebook providers; user, terms, credits and historic-credits storage managers; local storage;
 * and shortcut services. Other factories in this package, such as post-checkout, re-order and
 * sidebar, take a SessionInteractor provider, so this is the widest build here. Construction only
 * stores providers, and get() resolves every dependency before making one module call. No instance
 * is kept between calls.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.clients.api.profile.ProfileApi;
import com.mivirel.android.domiciliosbogota.clients.facebook.FacebookProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts.ShortcutService;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.CreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.HistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetSessionInteractorFactory implements Factory<SessionInteractor> {
  private final AppInteractorsModule module;

  /**
   * May be fed by the security factory in this package, which builds the interactor from the
   * DeliveryApplication.
   */
  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<NoSignApi> noSignApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields a FileProvider. The
   * FileProvider, not this field, is what the module receives.
   */
  private final Provider<FileProvider> fileProvider;

  private final Provider<DataInterpreterInteractor> dataInterpreterInteractorProvider;

  /**
   * Likewise a Provider wrapping FacebookProvider. The module receives the result of get(), not
   * the provider.
   */
  private final Provider<FacebookProvider> facebookProvider;

  private final Provider<UsersManager> usersManagerProvider;

  private final Provider<EstablishmentsInteractor> establishmentsInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<LocalStorageService> localStorageServiceProvider;

  /**
   * The shortcut-service factory in this package is one source for this provider; it builds a
   * ShortcutService from a Context.
   */
  private final Provider<ShortcutService> shortcutServiceProvider;

  private final Provider<TermsManager> termsManagerProvider;

  /**
   * ConfigApi is also consumed by the init-data and post-checkout factories. Whether all three
   * share one instance is decided by the providers supplied.
   */
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<CreditsManager> creditsManagerProvider;

  /**
   * Both credits managers are passed separately, and the module receives them as its last two
   * arguments in this order.
   */
  private final Provider<HistoricCreditsManager> historicCreditsManagerProvider;

  public AppInteractorsModule_GetSessionInteractorFactory(
      AppInteractorsModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<NoSignApi> noSignApiProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<FileProvider> fileProvider,
      Provider<DataInterpreterInteractor> dataInterpreterInteractorProvider,
      Provider<FacebookProvider> facebookProvider,
      Provider<UsersManager> usersManagerProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<LocalStorageService> localStorageServiceProvider,
      Provider<ShortcutService> shortcutServiceProvider,
      Provider<TermsManager> termsManagerProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<CreditsManager> creditsManagerProvider,
      Provider<HistoricCreditsManager> historicCreditsManagerProvider) {
    // These checks run only when assertions are enabled. All sixteen parameters have distinct
    // types, so a misplaced argument is a compile error rather than silent miswiring.
    assert module != null;
    this.module = module;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert noSignApiProvider != null;
    this.noSignApiProvider = noSignApiProvider;
    assert profileApiProvider != null;
    this.profileApiProvider = profileApiProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert dataInterpreterInteractorProvider != null;
    this.dataInterpreterInteractorProvider = dataInterpreterInteractorProvider;
    assert facebookProvider != null;
    this.facebookProvider = facebookProvider;
    assert usersManagerProvider != null;
    this.usersManagerProvider = usersManagerProvider;
    assert establishmentsInteractorProvider != null;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    assert favoritesInteractorProvider != null;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    assert localStorageServiceProvider != null;
    this.localStorageServiceProvider = localStorageServiceProvider;
    assert shortcutServiceProvider != null;
    this.shortcutServiceProvider = shortcutServiceProvider;
    assert termsManagerProvider != null;
    this.termsManagerProvider = termsManagerProvider;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
    assert creditsManagerProvider != null;
    this.creditsManagerProvider = creditsManagerProvider;
    assert historicCreditsManagerProvider != null;
    this.historicCreditsManagerProvider = historicCreditsManagerProvider;
  }

  @Override
  public SessionInteractor get() {
    return getSessionInteractor();
  }
  
  public SessionInteractor getSessionInteractor() {
    // The fifteen providers are queried strictly in the argument order shown, left to right. If,
    // for example, the establishments provider throws, favorites and every provider after it are
    // never queried, and the module is not called. A null module result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createSessionInteractor(
            securityInteractorProvider.get(), 
            noSignApiProvider.get(), 
            profileApiProvider.get(), 
            fileProvider.get(), 
            dataInterpreterInteractorProvider.get(), 
            facebookProvider.get(), 
            usersManagerProvider.get(), 
            establishmentsInteractorProvider.get(), 
            favoritesInteractorProvider.get(), 
            localStorageServiceProvider.get(), 
            shortcutServiceProvider.get(), 
            termsManagerProvider.get(), 
            configApiProvider.get(), 
            creditsManagerProvider.get(), 
            historicCreditsManagerProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's sixteen parameters in the same order and only forwards them.
   */
  public static Factory<SessionInteractor> create(
      AppInteractorsModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<NoSignApi> noSignApiProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<FileProvider> fileProvider,
      Provider<DataInterpreterInteractor> dataInterpreterInteractorProvider,
      Provider<FacebookProvider> facebookProvider,
      Provider<UsersManager> usersManagerProvider,
      Provider<EstablishmentsInteractor> establishmentsInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<LocalStorageService> localStorageServiceProvider,
      Provider<ShortcutService> shortcutServiceProvider,
      Provider<TermsManager> termsManagerProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<CreditsManager> creditsManagerProvider,
      Provider<HistoricCreditsManager> historicCreditsManagerProvider) {  
    return new AppInteractorsModule_GetSessionInteractorFactory(module, securityInteractorProvider, noSignApiProvider, profileApiProvider, fileProvider, dataInterpreterInteractorProvider, facebookProvider, usersManagerProvider, establishmentsInteractorProvider, favoritesInteractorProvider, localStorageServiceProvider, shortcutServiceProvider, termsManagerProvider, configApiProvider, creditsManagerProvider, historicCreditsManagerProvider);
  }
}

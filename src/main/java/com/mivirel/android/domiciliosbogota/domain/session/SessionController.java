/*
 * Runs the user's session: logging in by password, Facebook or saved credentials, creating
 * accounts, logging out, and caching credits and terms data. Each login call records the caller's
 * LoginCallback and any encrypted credential, then sends a request whose result comes back through
 * this object's own callback methods. onUserLoaded completes a login by attaching the pending
 * credential to the user, saving it and starting OAuth, which ends in onSuccess or onFailure.
 * Credit and terms requests are served from the stored state when it exists, or fetched and then
 * written back to it.
 */
package com.mivirel.android.domiciliosbogota.domain.session;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.clients.api.profile.ProfileApi;
import com.mivirel.android.domiciliosbogota.clients.facebook.FacebookProvider;
import com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts.ShortcutService;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.CreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.HistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.SpCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.SpHistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.SecurityUtils;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.exception.SessionException;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto;
import com.mivirel.android.domiciliosbogota.model.dto.legacy_login.LegacyLoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.CreateUserRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginFacebookDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsConditiosResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.UserPasswordRecoveryRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UpdateUserDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateResponseDto;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.helpshift.Core;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements the API, Facebook and security callback interfaces so it can pass itself as the
 * listener for every request it starts; results arrive in the methods further down.
 */
public class SessionController implements

        ConfigApi.TermsCallbackData, NoSignApi.LoginCallback, ProfileApi.GetCreditsListCallback,
        ProfileApi.GetCurrentCreditsInfoCallback, SecurityInteractor.Callback, SessionInteractor,
        SessionInteractor.FacebookProviderCallback {

    private static final String TAG = SessionController.class.getSimpleName();

    private final TermsManager termsManager;
    private final FacebookProvider facebookProvider;
    private final ShortcutService shortcutService;
    private final UsersManager usersManager;
    private final LocalStorageService localStorage;
    private final EstablishmentsInteractor establishmentsInteractor;
    private final FavoritesInteractor favoritesInteractor;
    /**
     * Cache for the last fetched credit data; logout clears both managers, and each fresh fetch
     * replaces their contents.
     */
    private CreditsManager creditsManager;
    private HistoricCreditsManager historicCreditsManager;

    /**
     * Set to true by the login paths that reuse saved or supplied credentials, and to false by the
     * interactive password and Facebook logins.
     */
    private boolean implicitLogin = false;
    /**
     * Starts true, becomes false only when onUserLoaded receives no user, and becomes true again
     * on the next successful load; isSessionValid also requires a user.
     */
    private boolean sessionValid = true;

    private final DataInterpreterInteractor dataInterpreter;
    /**
     * Pending credential for the login in progress; requestLogin, createAccount or
     * setEncryptedPassword set it, and onUserLoaded copies it onto the user and then resets it to
     * null.
     */
    private String encryptedPassword;
    /**
     * Pending encrypted Facebook token, handled the same way: set by requestFacebookLogin and
     * cleared in onUserLoaded.
     */
    private String facebookTokenEncrypted;

    private SecurityInteractor securityInteractor;
    private NoSignApi noSignApi;
    private final ProfileApi profileApi;
    private final ConfigApi configApi;

    private FileProvider fileProvider;

    /**
     * In-memory user, filled lazily by getUser from UsersManager and set to null on logout or
     * OAuth failure so the next read goes back to storage.
     */
    private User user;

    /**
     * Each field holds only the most recent caller; a new request replaces it, so a response is
     * delivered to whoever asked last.
     */
    private CurrentCreditsCallback currentCreditsCallback;
    private HistoricCreditsCallback historicCreditsCallback;
    private LoginCallback loginCallback;

    private TermsAndCoditionsCallback termsCallback;


    public SessionController(
            SecurityInteractor securityInteractor,
            NoSignApi noSignApi,
            ProfileApi profileApi,
            FileProvider fileProvider,
            DataInterpreterInteractor dataInterpreter,
            FacebookProvider facebookProvider,
            UsersManager usersManager,
            EstablishmentsInteractor establishmentsInteractor,
            FavoritesInteractor favoritesInteractor,
            LocalStorageService localStorage,
            ShortcutService shortcutService,
            TermsManager termsManager,
            ConfigApi configApi,
            CreditsManager creditsManager,
            HistoricCreditsManager historicCreditsManager) {
        this.securityInteractor = securityInteractor;
        this.fileProvider = fileProvider;
        this.noSignApi = noSignApi;
        this.profileApi = profileApi;
        this.dataInterpreter = dataInterpreter;
        this.facebookProvider = facebookProvider;
        this.usersManager = usersManager;
        this.termsManager = termsManager;
        this.favoritesInteractor = favoritesInteractor;
        this.establishmentsInteractor = establishmentsInteractor;
        this.localStorage = localStorage;
        this.creditsManager = creditsManager;
        this.historicCreditsManager = historicCreditsManager;
        this.shortcutService = shortcutService;
        this.configApi = configApi;
    }

    @Override
    public void loginWithPassword(String email, String plainPassword,
                                  LoginCallback loginCallback) {
        // The callback is stored before encryption so that an encryption failure can still be
        // reported through onLoginFailure.
        this.loginCallback = loginCallback;
        try {
            // The plain password is never sent; it is encrypted with the public key read from the
            // file provider, and the result becomes the pending credential.
            String encryptPass = SecurityUtils.encryptWithKeyStream(plainPassword, fileProvider.openPublicKeyStream());
            requestLogin(email, encryptPass);
            implicitLogin = false;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | NoSuchProviderException | BadPaddingException | IOException e) {
            Log.error(TAG, "An error occurred while encrypting password", e);
            onLoginFailure(new SessionException(e.getMessage()), false);
        }
    }

    @Override
    public void loginWithFacebook(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        // Facebook access is asynchronous; the token returns in onFacebookToken, or the failure in
        // onFacebookError.
        facebookProvider.requestAccess(this);
        implicitLogin = false;
    }

    @Override
    public void loginWithStoredCredentials(LoginCallback loginCallback) {
        Log.info(TAG, "user/pass implicit login");
        User user = getUser();
        this.loginCallback = loginCallback;
        // Resends the stored encrypted password unchanged, so a saved user must already exist;
        // getUser returns null otherwise.
        requestLogin(user.getEmail(), user.getPassEncrypted());
        implicitLogin = true;
    }

    @Override
    public void loginImplicit(String user, String pass, LoginCallback loginCallback) {
        Log.info(TAG, "user/pass implicit login");
        this.loginCallback = loginCallback;
        // The pass value is sent exactly as given, with no encryption step, like the stored
        // credential in loginWithStoredCredentials.
        requestLogin(user, pass);
        implicitLogin = true;
    }

    private void requestLogin(String email, String encryptPass) {
        // Keeps the credential for onUserLoaded, which writes it onto the user record that gets
        // saved.
        this.encryptedPassword = encryptPass;
        LoginRequestDto loginRequestDto = new LoginRequestDto(email, this.encryptedPassword);
        noSignApi.login(loginRequestDto, this);
    }

    @Override
    public void loginWithStoredFacebook(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        // Reuses the token saved on the user, which is already encrypted, so it goes straight to
        // the request.
        requestFacebookLogin(getUser().getTokenFBEncrypted());
        implicitLogin = true;
    }

    @Override
    public void loginWithFacebookToken(String user, LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        // The token is passed through without encryption, on the same path as the stored token.
        requestFacebookLogin(user);
        implicitLogin = true;
    }

    @Override
    public void onFacebookToken(String facebookToken) {
        try {
            // A raw token from the provider is encrypted before it is sent; if encryption fails,
            // the error is reported as a Facebook login failure.
            requestFacebookLogin(SecurityUtils
                    .encryptWithKeyStream(facebookToken, fileProvider.openPublicKeyStream()));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException |
                InvalidKeyException | BadPaddingException | IllegalBlockSizeException |
                NoSuchProviderException | IOException e) {
            Log.error(TAG, "An error occurred while getting the facebook login token", e);
            onLoginFailure(new SessionException(e.getMessage()), true);
        }
    }

    private void requestFacebookLogin(String facebookToken) {
        // Stored as pending so that onUserLoaded can save it on the user record.
        this.facebookTokenEncrypted = facebookToken;
        LoginFacebookDto request = new LoginFacebookDto(facebookTokenEncrypted);
        noSignApi.loginFacebook(request, this);
    }

    @Override
    public void onUserLoaded(User user) {
        Log.info(TAG, "User has been established.");
        // With no user supplied, falls back to the cached or stored user; the local variable is
        // reassigned too, because the Helpshift calls below read it.
        if (user == null) {
            this.user = getUser();
            user = getUser();
        } else {
            this.user = user;
        }

        if (this.user != null) {
            sessionValid = true;
            // A pending password from this login takes priority; without one, a non-Facebook user
            // keeps the password already in storage, which is read back here.
            if (encryptedPassword != null) {
                this.user.setPassEncrypted(encryptedPassword);
            } else {
                if (!this.user.isFacebookUser()) {
                    encryptedPassword = usersManager.getUser().getPassEncrypted();
                    this.user.setPassEncrypted(encryptedPassword);
                }
            }

            if (facebookTokenEncrypted != null) {
                this.user.setTokenFBEncrypted(facebookTokenEncrypted);
            }
            // Both pending credentials are cleared after use so that a later login cannot attach
            // stale values.
            facebookTokenEncrypted = null;
            encryptedPassword = null;


            // The user must be saved before OAuth starts; onSuccess and onFailure act on this
            // saved record.
            usersManager.saveUser(this.user);
            securityInteractor.startOauth(this, true);
            // Facebook users are registered with Helpshift under their Facebook email; other users
            // under their account email.
            Core.login(user.getId(), user.getName(), user.isFacebookUser() ? user.getFacebookEmail() : user.getEmail());
            Core.setNameAndEmail(user.getName(), user.isFacebookUser() ? user.getFacebookEmail() : user.getEmail());
            Crashlytics.getInstance().core.logException(new Throwable("User session Success from splash"));

            shortcutService.pushShortcuts();
        } else {
            // No user could be found at all: the session is marked invalid, the login caller gets
            // an error, and app shortcuts are removed.
            Crashlytics.getInstance().core.logException(new Throwable("User session failed from splash"));
            sessionValid = false;
            loginCallback.onLoginError(
                    new SessionException("problems with login")
            );
            shortcutService.removeShortcuts();
        }

    }

    @Override
    public void saveTermsConditions(TermConditionsDto termConditionsDto) {
        TermsManager.TermsEstate termsEstate = new TermsManager.TermsEstate(termConditionsDto);
        termsManager.save(termsEstate);
    }

    @Override
    public boolean isSessionValid() {
        // True only with both a user (in memory or stored) and the sessionValid flag set.
        return getUser() != null && sessionValid;
    }

    @Override
    public User getUser() {
        // Lazy load: storage is read only while the in-memory field is null, and the result is
        // reused afterwards.
        if (user == null) {
            user = usersManager.getUser();
        }
        return user;
    }

    @Override
    public void logout() {
        // Removes the stored user, establishment data, both credit caches, and the Facebook and
        // Helpshift sessions; clearing the field below makes getUser read the now-empty storage.
        usersManager.removeUser();
        establishmentsInteractor.clearData();
        creditsManager.clear();
        historicCreditsManager.clear();
        com.facebook.login.LoginManager.getInstance().logOut();
        Core.logout();
        user = null;
        shortcutService.removeShortcuts();
    }


    @Override
    public void onLoginData(LoginDataDto loginData) {
        // Only a response that carries a user is applied; a null response or one without a user
        // clears the user in the data interpreter.
        if (loginData != null && loginData.getUser() != null) {
            dataInterpreter.applyLogin(loginData);
        } else {
            dataInterpreter.clearUser();
        }
    }

    @Override
    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    @Override
    public void migrateLegacyLogin(LegacyLoginDataDto legacyLoginDataDto) {
        // Builds a user when none exists, then copies the legacy credentials onto it; nothing here
        // saves the result to UsersManager.
        if (getUser() == null) {
            user = new User();
        }

        user.setPassEncrypted(legacyLoginDataDto.getPasswordEncrypt());
        user.setEmail(legacyLoginDataDto.getEmail());
        user.setFacebookUser(legacyLoginDataDto.isFacebookUser());
        try {
            // The legacy Facebook token is encrypted like a fresh one; if that fails, only a log
            // entry is written and the user's token is left as it was.
            user.setTokenFBEncrypted(SecurityUtils
                    .encryptWithKeyStream(legacyLoginDataDto.getFacebookToken(), fileProvider.openPublicKeyStream()));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchProviderException | IOException e) {
            Log.info(TAG, "Cant log via facebook based on legacy credentials");
        }
    }

    @Override
    public void getHistoricCredits(HistoricCreditsCallback historicCreditsCallback) {
        this.historicCreditsCallback = historicCreditsCallback;
        // Cached history is used whenever it exists; there is no refresh flag here, so a cached
        // list is never refetched through this method.
        if (historicCreditsManager.getState() != null && historicCreditsManager.getState().getHistoricMovementCredits() != null) {
            notifyHistoricCredits();
        } else {
            // Reads the id from the user field directly, not through getUser, so a user must
            // already be loaded.
            profileApi.getCreditsList(user.getId(), this);
        }
    }

    @Override
    public void getCurrentCredits(CurrentCreditsCallback currentCreditsCallback, boolean isRefresh) {
        this.currentCreditsCallback = currentCreditsCallback;
        // isRefresh skips the cache: with cached credits and isRefresh false the cache is
        // reported; with isRefresh true the server is asked again.
        if (creditsManager.getState() != null && creditsManager.getState().getCreditsState() != null && !isRefresh) {
            notifyCurrentCredits();
        } else {
            profileApi.getCurrentCreditsInfo(user.getId(), this);
        }
    }

    @Override
    public CurrentCreditsInfoDto getCachedCurrentCredits() {
        return creditsManager.getState().getCreditsState();
    }

    public void notifyCurrentCredits() {
        CurrentCreditsInfoDto currentCreditsInfoDto = creditsManager.getState().getCreditsState();
        // Credits count only when the detailed balance has entries and the total is non-zero; for
        // example, one entry with a total of 0 gives onNoCredits. The same rule applies in
        // onCreditsInfoLoaded.
        if (!currentCreditsInfoDto.getData().getDetailedBalance().isEmpty() && currentCreditsInfoDto.getData().getTotalBalance() != 0) {
            currentCreditsCallback.onCurrentCredits((currentCreditsInfoDto));
            localStorage.setUseCreditsBefore(true);
        } else {
            currentCreditsCallback.onNoCredits();
        }
    }

    private void notifyHistoricCredits() {
        MovementHistoricDto movementHistoricDto = historicCreditsManager.getState().getHistoricMovementCredits();
        // An empty movement list is reported as onNoHistoric rather than as an empty onHistoric.
        if (movementHistoricDto.getData().getMovements().isEmpty()) {
            historicCreditsCallback.onNoHistoric();
        } else {
            historicCreditsCallback.onHistoric(movementHistoricDto);
        }
    }

    public void cacheCurrentCredits(CurrentCreditsInfoDto data) {
        // The old state is cleared before the new DTO is wrapped and saved, so only the latest
        // response is kept.
        creditsManager.clear();
        SpCreditsManager.CreditsState creditsState = new SpCreditsManager.CreditsState(data);
        creditsManager.save(creditsState);
    }

    public void cacheHistoricCredits(MovementHistoricDto data) {
        historicCreditsManager.clear();
        SpHistoricCreditsManager.HistoricCreditsState historicCreditsState = new SpHistoricCreditsManager.HistoricCreditsState(data);
        historicCreditsManager.save(historicCreditsState);
    }

    @Override
    public String getFirebaseToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    public boolean isRememberMe() {
        return localStorage.isDoNotShowAgain();
    }

    @Override
    public int getStoredVersion() {
        return localStorage.getRateAppCounter();
    }

    @Override
    public void clearLocalStorage() {
        localStorage.incrementRateAppCounter();
    }

    @Override
    public TermConditionsDto getLocalTerms() {
        return termsManager.getState().getTerms();
    }

    @Override
    public void requestTerms(TermsAndCoditionsCallback callback) {
        termsCallback = callback;
        // With no user in memory the request is sent with id "0"; a stored user that has not been
        // loaded through getUser also leads to "0".
        String userId = user != null ? user.getId() : "0";
        configApi.requestTerms(userId, this);

    }

    @Override
    public void loadLocalTerms(TermsAndConditionsLocalCallback callback) {
        callback.onLocalTerms(termsManager.getState().getTerms());
    }

    @Override
    public boolean isTermsAccepted() {
        return localStorage.isUseCreditsBefore();
    }

    @Override
    public void onTermsLoaded(TermsConditiosResponseDto termsConditionsResponseDto) {
        // The stored terms are replaced by the new response before the caller is notified, so
        // getLocalTerms already returns the new terms during that callback.
        termsManager.clear();
        TermsManager.TermsEstate termsEstate = new TermsManager.TermsEstate(termsConditionsResponseDto.getData());
        termsManager.save(termsEstate);
        termsCallback.onTermsLoaded(termsConditionsResponseDto);
    }

    @Override
    public void onTermsError(Throwable throwable) {
        termsCallback.onTermsError(new DeliveryException(throwable.getMessage()));
    }

    @Override
    public void updateUser(final String name, final String mobile, final UpdateUserCallback updateUserCallback) {
        // Uses the current user's id and city, so a user must be loaded before this is called.
        UserUpdateRequestDto userUpdateRequestDto = new UserUpdateRequestDto(
                name,
                mobile,
                user.getId(),
                user.getCurrentCityId());

        profileApi.updateProfile(userUpdateRequestDto, new ProfileApi.UpdateProfileCallback() {
            @Override
            public void onProfileUpdateError(Exception e) {
                updateUserCallback.onUpdateError(e);
            }

            @Override
            public void onProfileUpdated(UserUpdateResponseDto userUpdateResponseDto) {
                // A response without an updated user is not treated as an error; its message goes
                // to onUpdateMessage. With one, only the name and mobile are copied onto the
                // in-memory user.
                if (userUpdateResponseDto.getData().getUpdateUserDto() != null) {
                    applyUpdatedUser(userUpdateResponseDto.getData().getUpdateUserDto());
                    updateUserCallback.onUpdated();
                } else {
                    updateUserCallback.onUpdateMessage(userUpdateResponseDto.getMessage());
                }
            }
        });
    }

    @Override
    public void recoverPassword(String email, final RecoveryPasswordCallback callback) {
        // Maps the API outcomes to the caller: sent goes to onRecoverySent, rejected goes to
        // onRecoveryFailed, and failed goes to onRecoveryUnknown.
        profileApi.recoverPassword(new UserPasswordRecoveryRequestDto(email), new ProfileApi.UserRecoveryPasswordCallback() {
            @Override
            public void onPasswordRecoverySent() {
                callback.onRecoverySent();
            }

            @Override
            public void onPasswordRecoveryRejected() {
                callback.onRecoveryFailed();
            }

            @Override
            public void onPasswordRecoveryFailed() {
                callback.onRecoveryUnknown();
            }
        });
    }

    @Override
    public void createAccount(String user, String email, String password, LoginCallback callback) {
        try {
            this.loginCallback = callback;
            String encryptPass = SecurityUtils.encryptWithKeyStream(password, fileProvider.openPublicKeyStream());
            // Kept as the pending credential so that, once registration yields a user,
            // onUserLoaded stores the encrypted password with it.
            encryptedPassword = encryptPass;
            CreateUserRequestDto userData = new CreateUserRequestDto(user, email, encryptPass);
            profileApi.registerUser(userData, this);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | NoSuchProviderException | BadPaddingException | IOException e) {
            Log.error(TAG, "An error occurred while encrypting password on creating account", e);
            onLoginFailure(new SessionException(e.getMessage()), false);
        }
    }

    @Override
    public void clearPreferences() {
        localStorage.setDoNotShowAgain();
    }

    private void applyUpdatedUser(UpdateUserDto updateUserDto) {
        user.setName(updateUserDto.getName());
        user.setMobileNumber(updateUserDto.getCellPhone());
    }

    @Override
    public void onLoginDataReceived(LoginDataDto loginData) {
        onLoginData(loginData);
    }

    @Override
    public void onLoginFailure(DeliveryException exception, boolean facebook) {
        // Keeps the underlying message and adds a string resource chosen by login type, Facebook
        // or user/password.
        loginCallback.onLoginError(
                new SessionException(exception.getMessage(), (facebook ? R.string.login_user_facebook_fail : R.string.login_user_pass_fail))
        );
    }

    @Override
    public void onFacebookError(DeliveryException e) {
        onLoginFailure(e, true);
    }

    @Override
    public void onSuccess() {
        // Runs after OAuth succeeds; favorites load only if isSessionValid holds, and the caller
        // is notified only when a callback was registered.
        refreshFavoritesIfLogged();
        Log.debug(TAG, "Oauth process after login success. user: "
                + usersManager.getUser().getEmail());
        if (loginCallback != null) {
            loginCallback.onLoginUser(user);
        }
    }

    private void refreshFavoritesIfLogged() {
        if (isSessionValid()) {
            favoritesInteractor.loadFavoriteFranchises(getUser().getId());
        }
    }

    @Override
    public void onFailure(com.mivirel.android.domiciliosbogota.domain.exception.SecurityException exception) {
        Log.debug(TAG, "Oauth process after login failure: " + exception.getMessage());
        // The stored user is removed only when the failure carries a message; the Facebook logout,
        // the in-memory reset and the shortcut removal always run.
        if (exception.getMessage() != null) {
            usersManager.removeUser();
        }
        com.facebook.login.LoginManager.getInstance().logOut();
        user = null;
        shortcutService.removeShortcuts();
        loginCallback.onLoginError(
                new SessionException(exception.getMessage(),
                        R.string.failure_credentials_oauth)
        );
    }

    @Override
    public void onCreditsInfoLoaded(CurrentCreditsInfoDto currentCreditsInfoDto) {
        Log.debug(TAG, "Current credits info: " + currentCreditsInfoDto.toString());

        // Same rule as notifyCurrentCredits, written in inverted form: an empty detail list or a
        // zero total means no credits.
        if (currentCreditsInfoDto.getData().getDetailedBalance().isEmpty() || currentCreditsInfoDto.getData().getTotalBalance() == 0) {
            currentCreditsCallback.onNoCredits();
        } else {
            currentCreditsCallback.onCurrentCredits((currentCreditsInfoDto));
            localStorage.setUseCreditsBefore(true);
        }

        // The response is cached after the caller is notified, whichever branch ran, so later
        // non-refresh calls use it.
        cacheCurrentCredits(currentCreditsInfoDto);
    }

    @Override
    public void onCreditsInfoError(DeliveryException exception, boolean retryable) {
        Log.debug(TAG, "Failure get current credits: " + exception.getMessage());
        currentCreditsCallback.onCreditsError();
    }

    @Override
    public void onCreditsListLoaded(MovementHistoricDto movementHistoricDto) {
        Log.debug(TAG, "Historic credits info: " + movementHistoricDto.toString());

        // An empty list still gets cached below, so later getHistoricCredits calls report
        // onNoHistoric without fetching.
        if (movementHistoricDto.getData().getMovements().isEmpty()) {
            historicCreditsCallback.onNoHistoric();
        } else {
            historicCreditsCallback.onHistoric((movementHistoricDto));
        }

        cacheHistoricCredits(movementHistoricDto);
    }

    @Override
    public void onCreditsListError(DeliveryException exception, boolean retryable) {
        Log.debug(TAG, "Failure get historic credits: " + exception.getMessage());
        historicCreditsCallback.onHistoricError();
    }
}

/*
 * Declares the session operations the app uses (logins of several kinds, account creation, logout,
 * profile update, password recovery, credits and terms access), plus the callback interfaces
 * through which their asynchronous results come back. Callers pass a callback per request and
 * receive exactly one of its outcomes per response.
 */
package com.mivirel.android.domiciliosbogota.domain.session;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.exception.SessionException;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto;
import com.mivirel.android.domiciliosbogota.model.dto.legacy_login.LegacyLoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsConditiosResponseDto;
import com.mivirel.android.domiciliosbogota.model.user.User;

public interface SessionInteractor {

    /**
     * Login outcome: either the established user or a SessionException that carries a message.
     */
    interface LoginCallback {
        void onLoginError(SessionException error);

        void onLoginUser(User user);

    }

    interface FacebookProviderCallback {
        void onFacebookToken(String token);

        void onFacebookError(DeliveryException e);
    }

    /**
     * onUpdateMessage covers a server reply that carries a message but no updated user data.
     */
    interface UpdateUserCallback {
        void onUpdated();

        void onUpdateError(Exception e);

        void onUpdateMessage(String message);
    }

    interface RecoveryPasswordCallback {

        void onRecoverySent();

        void onRecoveryUnknown();

        void onRecoveryFailed();
    }

    /**
     * Exactly one method is called per response: credits present, no usable credits, or a failed
     * request.
     */
    interface CurrentCreditsCallback {
        void onCurrentCredits(CurrentCreditsInfoDto currentCreditsInfoDto);
        void onNoCredits();
        void onCreditsError();
    }

    interface HistoricCreditsCallback {
        void onNoHistoric();
        void onHistoric(MovementHistoricDto movementHistoricDto);
        void onHistoricError();
    }

    interface TermsAndConditionsLocalCallback {
        void onLocalTerms(TermConditionsDto termConditionsDto);
    }

    interface TermsAndCoditionsCallback {
        void onTermsError(DeliveryException exception);
        void onTermsLoaded(TermsConditiosResponseDto termsResponse);
    }

    /**
     * Takes the plain password; the implementation encrypts it before sending.
     */
    void loginWithPassword(String email, String plainPassword, LoginCallback callback);

    void loginWithFacebook(LoginCallback callback);

    /**
     * The token is expected in the same form as a stored Facebook token and is sent as given.
     */
    void loginWithFacebookToken(String token, LoginCallback callback);

    void loginWithStoredFacebook(LoginCallback callback);

    void loginWithStoredCredentials(LoginCallback callback);

    void loginImplicit(String user, String pass, LoginCallback callback);

    void onLoginData(LoginDataDto loginData);

    void setEncryptedPassword(String encryptedPassword);

    void migrateLegacyLogin(LegacyLoginDataDto legacyLoginDataDto);

    void getHistoricCredits(HistoricCreditsCallback historicCreditsCallback);

    /**
     * refresh set to true bypasses any cached credits.
     */
    void getCurrentCredits(CurrentCreditsCallback currentCreditsCallback, boolean refresh);

    CurrentCreditsInfoDto getCachedCurrentCredits();

    boolean isSessionValid();

    User getUser();

    void logout();

    String getFirebaseToken();

    boolean isRememberMe();

    int getStoredVersion();

    void clearLocalStorage();

    TermConditionsDto getLocalTerms();

    void loadLocalTerms(TermsAndConditionsLocalCallback callback);

    void requestTerms(TermsAndCoditionsCallback callback);

    void saveTermsConditions(TermConditionsDto termsConditions);

    boolean isTermsAccepted();

    void onUserLoaded(User user);

    void clearPreferences();

    void updateUser(String name, String mobile, UpdateUserCallback callback);

    void recoverPassword(String email, RecoveryPasswordCallback callback);

    void createAccount(String user, String email, String password, LoginCallback callback);
}

/*
 * Declares the asynchronous profile and credit operations the app calls on its backend. Each
 * returns nothing and reports its result later through one of the callback interfaces nested here.
 * Callers pass a request DTO or user id plus a callback, and the Retrofit-based implementation in
 * this package finishes each call by invoking one of that callback's methods.
 */
package com.mivirel.android.domiciliosbogota.clients.api.profile;

import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.CreateUserRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.UserPasswordRecoveryRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateResponseDto;

public interface ProfileApi {

    void updateProfile(UserUpdateRequestDto request, UpdateProfileCallback callback);

    void recoverPassword(UserPasswordRecoveryRequestDto request, UserRecoveryPasswordCallback callback);

    /**
     * Registration shares the login callback type, so a newly created account is delivered as
     * login data, just as a sign-in would be.
     */
    void registerUser(CreateUserRequestDto request, NoSignApi.LoginCallback callback);

    void getCreditsList(String id, GetCreditsListCallback callback);

    void getCurrentCreditsInfo(String id, GetCurrentCreditsInfoCallback callback);

    interface GetCurrentCreditsInfoCallback {
        void onCreditsInfoLoaded(CurrentCreditsInfoDto response);

        /**
         * The logout flag lets an implementation ask the caller to end the session;
         * RetrofitProfileApi always passes false.
         */
        void onCreditsInfoError(DeliveryException throwable, boolean logout);
    }

    interface GetCreditsListCallback {
        void onCreditsListLoaded(MovementHistoricDto movements);

        void onCreditsListError(DeliveryException throwable, boolean logout);
    }

    interface UserRecoveryPasswordCallback {
        void onPasswordRecoverySent();

        void onPasswordRecoveryRejected();

        void onPasswordRecoveryFailed();
    }

    interface UpdateProfileCallback {
        void onProfileUpdated(UserUpdateResponseDto response);

        void onProfileUpdateError(Exception throwable);
    }
}

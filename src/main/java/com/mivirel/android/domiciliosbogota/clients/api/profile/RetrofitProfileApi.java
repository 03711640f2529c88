/*
 * Implements ProfileApi by turning each method into an asynchronous Retrofit call on a
 * ProfileServices proxy and translating the outcome into the matching ProfileApi callback. Every
 * call is queued with an anonymous BaseCallback built from the shared security and tracking
 * collaborators. Its onCallSuccess override checks the HTTP status and forwards the body on a 2xx
 * reply. Otherwise it routes a new exception into its own onCallFailure, so network errors and
 * error statuses reach the caller through one path. None of the methods block; results arrive on
 * whatever thread the Retrofit callback executor uses.
 */
package com.mivirel.android.domiciliosbogota.clients.api.profile;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.CreateUserRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.UserPasswordRecoveryRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateResponseDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitProfileApi implements ProfileApi {
    /**
     * Created once from the Retrofit instance in the constructor and shared by all calls.
     */
    private final ProfileServices service;
    private final TrackingService tracking;
    private final SecurityInteractor security;

    /**
     * The security and tracking collaborators are not used directly here; they are handed to every
     * BaseCallback.
     */
    public RetrofitProfileApi(final SecurityInteractor securityInteractor, final TrackingService tracking, final Retrofit retrofit) {
        this.service = retrofit.create(ProfileServices.class);
        this.tracking = tracking;
        this.security = securityInteractor;
    }

    @Override
    public void updateProfile(UserUpdateRequestDto request, UpdateProfileCallback callback) {
        service.updateUser(request).enqueue(new BaseCallback<UserUpdateResponseDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<UserUpdateResponseDto> call, Response<UserUpdateResponseDto> response) {
                if (response.isSuccessful()) {
                    callback.onProfileUpdated(response.body());
                } else {
                    // An error status such as 500 becomes a DeliveryException carrying the HTTP
                    // reason phrase, which onCallFailure then wraps again in a plain Exception.
                    onCallFailure(call, new DeliveryException(response.message()));
                }
            }

            @Override
            protected void onCallFailure(Call<UserUpdateResponseDto> call, Throwable throwable) {
                // Transport failures and error statuses both end here, so the caller can tell them
                // apart only from the wrapped cause.
                callback.onProfileUpdateError(new Exception(throwable));
            }
        });
    }

    @Override
    public void recoverPassword(UserPasswordRecoveryRequestDto request, UserRecoveryPasswordCallback callback) {
        service.recoverPassword(request).enqueue(new BaseCallback<BaseResponse>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply still carries a server verdict: true means the recovery was
                    // sent, and false means the server turned the request down.
                    if (response.body().getResponse()) {
                        callback.onPasswordRecoverySent();
                    } else {
                        callback.onPasswordRecoveryRejected();
                    }
                } else {
                    // This message never reaches the caller, because onCallFailure ignores the
                    // throwable and only signals failure.
                    onCallFailure(call, new Throwable("problem with service"));
                }
            }

            @Override
            protected void onCallFailure(Call<BaseResponse> call, Throwable throwable) {
                callback.onPasswordRecoveryFailed();
            }
        });
    }

    @Override
    public void registerUser(CreateUserRequestDto request, NoSignApi.LoginCallback callback) {
        service.registerUser(request).enqueue(new BaseCallback<LoginDataDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<LoginDataDto> call, Response<LoginDataDto> response) {
                // Registration counts as done only when the HTTP status is 2xx and the body's own
                // response flag is true; a 2xx body with false goes to the failure branch with the
                // server's message.
                if (response.isSuccessful() && response.body().getResponse()) {
                    callback.onLoginDataReceived(response.body());
                } else {
                    // Unsuccessful HTTP responses carry no body
                    onCallFailure(call, new DeliveryException(response.body() != null ? response.body().getMessage() : response.message()));
                }
            }

            @Override
            protected void onCallFailure(Call<LoginDataDto> call, Throwable throwable) {
                // Only the message text survives; the original exception type and stack trace are
                // dropped, and logout is never requested.
                callback.onLoginFailure(new DeliveryException(throwable.getMessage()), false);
            }
        });
    }

    @Override
    public void getCreditsList(String id, GetCreditsListCallback callback) {
        service.getCreditsHistory(id).enqueue(new BaseCallback<MovementHistoricDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<MovementHistoricDto> call, Response<MovementHistoricDto> response) {
                if (response.isSuccessful()) {
                    callback.onCreditsListLoaded(response.body());
                } else {
                    onCallFailure(call, new DeliveryException(response.message()));
                }
            }

            @Override
            protected void onCallFailure(Call<MovementHistoricDto> call, Throwable throwable) {
                // Rewraps the throwable's message in a new DeliveryException, with logout always
                // false.
                callback.onCreditsListError(new DeliveryException(throwable.getMessage()), false);
            }
        });
    }

    @Override
    public void getCurrentCreditsInfo(String id, GetCurrentCreditsInfoCallback callback) {
        service.getCreditsInfo(id).enqueue(new BaseCallback<CurrentCreditsInfoDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<CurrentCreditsInfoDto> call, Response<CurrentCreditsInfoDto> response) {
                if (response.isSuccessful()) {
                    callback.onCreditsInfoLoaded(response.body());
                } else {
                    // This uses the same mapping as the credit list: an error status such as 404
                    // reaches the caller as a DeliveryException holding the reason phrase.
                    onCallFailure(call, new DeliveryException(response.message()));
                }
            }

            @Override
            protected void onCallFailure(Call<CurrentCreditsInfoDto> call, Throwable throwable) {
                callback.onCreditsInfoError(new DeliveryException(throwable.getMessage()), false);
            }
        });
    }
}

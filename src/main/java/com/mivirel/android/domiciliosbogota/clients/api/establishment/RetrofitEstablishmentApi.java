/*
 * Implements establishment lookups, search, app categories, product extras, comments and product
 * lists over Retrofit. The constructor creates an EstablishmentApiServices proxy once. Each method
 * builds a Call from it, enqueues it inside a BaseCallback sharing the SecurityInteractor and
 * TrackingService, and turns the outcome into a call to one of the caller's callback methods.
 * Non-2xx statuses become a DeliveryException, in most methods with the status code in its
 * message. The location is sent as a gps query string, built from latitude and longitude for
 * search and from DeliveryLocation.toString elsewhere.
 */
package com.mivirel.android.domiciliosbogota.clients.api.establishment;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.extras.ExtrasResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.SubcategoryProductsDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.AppCategoriesDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.SearchDto;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitEstablishmentApi implements EstablishmentApi {

    /**
     * Created once in the constructor; every request method reuses it.
     */
    private final EstablishmentApiServices services;
    private final SecurityInteractor securityInteractor;
    private final TrackingService trackingService;
    private final AbTestProvider abTestProvider;

    public RetrofitEstablishmentApi(SecurityInteractor securityInteractor,
                                    TrackingService trackingService,
                                    Retrofit retrofit,
                                    AbTestProvider abTestProvider) {
        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;
        this.abTestProvider = abTestProvider;

        services = retrofit.create(EstablishmentApiServices.class);
    }

    @Override
    public void searchEstablishments(DeliveryLocation deliveryLocation,
                                     final OnSearchEstablishmentsFinished onFinished) {
        // A null location is logged to Crashlytics as a non-fatal and reported through
        // onComplete. No request is sent and onError is not called.
        if (deliveryLocation == null) {
            Crashlytics.logException(new Throwable("Establishment no gps"));
            onFinished.onComplete();
        } else {
            // Latitude and longitude are joined with a comma: for example, lat 4.65 and lng -74.05
            // give the query value "4.65,-74.05".
            String gps = deliveryLocation.getLat() + "," + deliveryLocation.getLng();

            Call<SearchDto> call = services.search(gps);
            call.enqueue(new BaseCallback<SearchDto>(securityInteractor, trackingService) {
                @Override
                protected void onCallSuccess(Call<SearchDto> call, Response<SearchDto> response) {
                    // Any 2xx status counts as success, and the body is forwarded as it is, even
                    // when null.
                    if (response.isSuccessful()) {
                        onFinished.onSearchEstablishmentsSuccess(response.body());
                    } else {
                        onFinished.onError(new DeliveryException("Response code: " + response.code()));
                    }
                }

                @Override
                protected void onCallFailure(Call<SearchDto> call, Throwable t) {
                    onFinished.onError(t);
                }
            });
        }
    }

    @Override
    public void getAppCategories(DeliveryLocation deliveryLocation, final AppCategoriesCallback callback) {
        // The location must be non-null, because toString is called on it directly. Its string
        // form is sent as gps, unlike search, which builds the value from the coordinates.
        Call<AppCategoriesDto> call = services.getAppCategories(deliveryLocation.toString());
        call.enqueue(new BaseCallback<AppCategoriesDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<AppCategoriesDto> call, Response<AppCategoriesDto> response) {
                if (response != null && response.isSuccessful()) {
                    // A 2xx status is not enough: the body must also exist and its response flag
                    // must be true. Otherwise the server is treated as having refused the request.
                    if (response.body() != null && response.body().getResponse()) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onError(new DeliveryException("Server response false"));
                    }
                } else {
                    callback.onError(new DeliveryException("Bad server response"));
                }
            }

            @Override
            protected void onCallFailure(Call<AppCategoriesDto> call, Throwable t) {
                // The callback only accepts a DeliveryException, so the failure is wrapped. The
                // wrapper keeps the original message and copies the stack trace, so logs still
                // point to where the failure happened.
                DeliveryException deliveryException = new DeliveryException(t.getMessage());
                deliveryException.setStackTrace(t.getStackTrace());
                callback.onError(deliveryException);
            }
        });
    }

    @Override
    public void getEstablishment(int establishmentId, DeliveryLocation deliveryLocation, final OnGetEstablishmentFinished onFinished) {
        // The location must be non-null; its toString value is sent as gps alongside the id.
        Call<EstablishmentInfoDto> call = services.getEstablishmentInfo(establishmentId, deliveryLocation.toString());
        call.enqueue(new BaseCallback<EstablishmentInfoDto>(securityInteractor, trackingService) {

            @Override
            public void onCallSuccess(Call<EstablishmentInfoDto> call, Response<EstablishmentInfoDto> response) {
                // Requires both a 2xx status and a body. On success the body is stored as JSON
                // under the Crashlytics key getEstablishment before the callback runs.
                if (response.isSuccessful() && response.body() != null) {
                    Crashlytics.getInstance().core.setString("getEstablishment", new Gson().toJson(response.body()));
                    onFinished.onSuccess(response.body());
                } else {
                    onFinished.onError(new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            public void onCallFailure(Call<EstablishmentInfoDto> call, Throwable throwable) {
                onFinished.onError(throwable);
            }
        });
    }

    @Override
    public void getEstablishmentByNameUrl(String url, final OnGetEstablishmentFinished onFinished) {
        Call<EstablishmentInfoDto> call = services.getEstablishmentInfoByUrl(url);
        call.enqueue(new BaseCallback<EstablishmentInfoDto>(securityInteractor, trackingService) {
            @Override
            public void onCallSuccess(Call<EstablishmentInfoDto> call, Response<EstablishmentInfoDto> response) {
                // The lookup by URL is stricter than the lookup by id: the body must also hold
                // both the establishment and its menu. Otherwise it reports an error with the
                // status code, so a 200 response with a missing menu produces "Response code:
                // 200".
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getEstablecimiento() != null && response.body().getMenu() != null) {
                    onFinished.onSuccess(response.body());
                } else {
                    onFinished.onError(new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            public void onCallFailure(Call<EstablishmentInfoDto> call, Throwable throwable) {
                // Transport failures reach the caller unchanged.
                onFinished.onError(throwable);
            }
        });
    }

    @Override
    public void getEstablishmentByFranchise(String franchiseId, DeliveryLocation deliveryLocation, final OnGetEstablishmentFinished onFinished) {
        // The location must be non-null here as well; the franchise id and the location's string
        // form are the only lookup inputs.
        Call<EstablishmentInfoDto> call = services.getFranchiseInfo(franchiseId, deliveryLocation.toString());
        call.enqueue(new BaseCallback<EstablishmentInfoDto>(securityInteractor, trackingService) {

            @Override
            public void onCallSuccess(Call<EstablishmentInfoDto> call, Response<EstablishmentInfoDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Uses the same Crashlytics key as getEstablishment, so only the body of
                    // whichever lookup completed last is kept.
                    Crashlytics.getInstance().core.setString("getEstablishment", new Gson().toJson(response.body()));
                    onFinished.onSuccess(response.body());
                } else {
                    onFinished.onError(new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            public void onCallFailure(Call<EstablishmentInfoDto> call, Throwable throwable) {
                onFinished.onError(throwable);
            }
        });
    }

    @Override
    public void getProductExtras(int productId, final OnGetProductExtrasFinished onFinished) {
        // The int id is converted to the String the service method expects; for example, 42
        // becomes "42".
        Call<ExtrasResponseDto> call = services.getExtras(String.valueOf(productId));
        call.enqueue(new BaseCallback<ExtrasResponseDto>(securityInteractor, trackingService) {


            @Override
            protected void onCallSuccess(Call<ExtrasResponseDto> call, Response<ExtrasResponseDto> response) {
                if (response.isSuccessful()) {
                    onFinished.onSuccess(response.body());
                } else {
                    onFinished.onError(new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<ExtrasResponseDto> call, Throwable throwable) {
                // Prints the stack trace to standard error, then forwards the unchanged throwable.
                throwable.printStackTrace();
                onFinished.onError(throwable);
            }
        });
    }

    @Override
    public void getComments(int establishmentId, int page, final OnGetCommentsFinished onFinished) {
        // The orden_desc parameter is always "DESC"; only the establishment id and the page change
        // between calls.
        Call<EstablishmentCommentContainer> call = services.getComments(establishmentId, page, "DESC");
        call.enqueue(new BaseCallback<EstablishmentCommentContainer>(securityInteractor, trackingService) {


            @Override
            protected void onCallSuccess(Call<EstablishmentCommentContainer> call, Response<EstablishmentCommentContainer> response) {
                if (response.isSuccessful()) {
                    onFinished.onSuccess(response.body());
                } else {
                    onFinished.onError(new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            public void onCallFailure(Call<EstablishmentCommentContainer> call, Throwable throwable) {
                throwable.printStackTrace();
                onFinished.onError(throwable);
            }
        });
    }

    @Override
    public void getProductsByCategory(int id, final OnGetProductsByCategoryFinished onFinished) {
        Call<SubcategoryProductsDto> call = services.getProducts(id);
        call.enqueue(new BaseCallback<SubcategoryProductsDto>(securityInteractor, trackingService) {


            @Override
            protected void onCallSuccess(Call<SubcategoryProductsDto> call, Response<SubcategoryProductsDto> response) {
                // Only a 2xx status counts as success; its body may still be null and is passed on
                // as it is.
                if (response.isSuccessful()) {
                    onFinished.onSuccess(response.body());
                } else {
                    onFinished.onError(new DeliveryException("Response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<SubcategoryProductsDto> call, Throwable throwable) {
                onFinished.onError(throwable);
            }
        });
    }

}

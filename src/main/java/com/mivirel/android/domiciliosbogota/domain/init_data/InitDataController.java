/*
 * Loads startup configuration and the app-version check through ConfigApi, acting as its callback
 * and relaying each result to the caller's InitDataInteractor callback. Each load method first
 * stores the caller's callback in a field and then fires the request with this as the API
 * callback, so the response handlers read that field. Only one pending caller per kind is kept,
 * and a second call replaces the first caller. Received init data is applied through
 * DataInterpreterInteractor before the caller is told, and every failure is wrapped in a
 * ConfigException carrying a string resource id.
 */
package com.mivirel.android.domiciliosbogota.domain.init_data;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.exception.NoInternetConnectionException;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InitDataDto;

public class InitDataController implements ConfigApi.InitDataCallback, ConfigApi.VersionAppResponseCallback, InitDataInteractor {

    private static final String TAG = InitDataController.class.getSimpleName();
    private InitDataInteractor.InitDataCallback initDataCallback;
    private VersionUpdateCallback versionUpdateCallback;
    private final DataInterpreterInteractor dataInterpreterInteractor;
    private final ConfigApi configApi;

    public InitDataController(DataInterpreterInteractor dataInterpreterInteractor, ConfigApi configApi) {
        this.dataInterpreterInteractor = dataInterpreterInteractor;
        this.configApi = configApi;
    }

    @Override
    public void loadInitData(String fcmToken, InitDataInteractor.InitDataCallback initDataCallback) {
        this.initDataCallback = initDataCallback;
        // A null push token is sent as an empty string.
        String parsedToken = fcmToken == null ? "" : fcmToken;
        configApi.getInitData(parsedToken, this);
    }

    @Override
    public void loadVersionUpdate(VersionUpdateCallback versionUpdateCallback) {
        this.versionUpdateCallback = versionUpdateCallback;
        configApi.getVersionApp("android_ecuador_api4", this);
    }

    @Override
    public void onInitDataReceived(InitDataDto initDataDto) {
        Log.info(TAG, "On initial data received");
        // Applying the data first means the caller's onInitDataReceived runs only after the
        // interpreted data is in place.
        dataInterpreterInteractor.applyInitData(initDataDto);
        initDataCallback.onInitDataReceived();
    }

    @Override
    public void onInitDataError(Throwable error) {
        Log.error(TAG, DeliveryException.LOG_PREFIX + " Load initData failure", error);
        // A NoInternetConnectionException maps to the no_internet_connection message; any other
        // error maps to load_error.
        initDataCallback.onInitDataError(
                new ConfigException(error.getMessage(), error instanceof NoInternetConnectionException ?
                        R.string.no_internet_connection : R.string.load_error));
    }

    @Override
    public void onVersionResponse(VersionResponse versionResponse) {
        versionUpdateCallback.onVersionUpdate(versionResponse);
    }

    @Override
    public void onVersionError(Throwable error) {
        // Version errors always carry version_update_fail, whatever the cause.
        versionUpdateCallback.onVersionUpdateError(new ConfigException(error.getMessage(), R.string.version_update_fail));
    }
}

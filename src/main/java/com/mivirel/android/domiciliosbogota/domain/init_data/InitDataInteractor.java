/*
 * Contract for loading startup data and checking for an app version update; each request reports
 * through its own callback, with one success method and one error method that receives a
 * ConfigException.
 */
package com.mivirel.android.domiciliosbogota.domain.init_data;

import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;

public interface InitDataInteractor {

    void loadInitData(String fcmToken, InitDataCallback initDataCallback);

    void loadVersionUpdate(VersionUpdateCallback versionUpdateCallback);

    interface InitDataCallback {

        void onInitDataReceived();

        void onInitDataError(ConfigException configException);
    }

    interface VersionUpdateCallback {

        void onVersionUpdate(VersionResponse versionUpdateDto);

        void onVersionUpdateError(ConfigException configException);
    }
}

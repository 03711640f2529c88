package com.mivirel.android.domiciliosbogota.clients.storage.database.config;

import android.graphics.Bitmap;

import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig;
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;

/**
 * Keeps the app configuration between launches: the city setup, the last version check, the
 * branding config and the splash image. Getters return null when nothing is stored.
 */
public interface ConfigManager {

    void setCommonSetUpWrapper(CommonSetUpWrapper wrapper);

    CommonSetUpWrapper getCommonSetUpWrapper();

    void setVersionResponse(VersionResponse response);

    VersionResponse getVersionResponse();

    void clearVersionResponse();

    BrandingConfig getBrandingConfig();

    void saveBrandingConfig(BrandingConfig config);

    void clearBrandingConfig();

    /**
     * Writes the image as splash.png in the app-private "profile" directory, where the splash
     * screen reads it. A null bitmap writes nothing.
     */
    void saveSplashImage(Bitmap bitmap);

    void deleteSplashImage();
}

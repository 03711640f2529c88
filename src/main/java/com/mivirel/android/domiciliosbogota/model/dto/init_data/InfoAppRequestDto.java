/*
 * Carries the app identifier, install date and version as three strings, mapped to the JSON keys
 * app, app_install_date and app_version.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

public class InfoAppRequestDto {
    private String app;
    @SerializedName(value = "app_install_date")
    private String appInstallDate;
    @SerializedName(value = "app_version")
    private String appVersion;


    /**
     * The only constructor takes all three values, so instances are built complete. Arguments are
     * stored unchanged, and with Gson's default settings a null one is left out of the serialized
     * JSON.
     */
    public InfoAppRequestDto(String app, String appInstallDate, String appVersion) {
        this.app = app;
        this.appInstallDate = appInstallDate;
        this.appVersion = appVersion;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getAppInstallDate() {
        return appInstallDate;
    }

    public void setAppInstallDate(String appInstallDate) {
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
    }
}

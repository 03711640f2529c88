/*
 * Holds three strings Gson reads from the keys version, level and url into appVersion,
 * warningLevel and updateUrl. Each stays null when its key is absent, and nothing here compares
 * versions or checks the URL.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

public class PlayStore {
    @SerializedName(value = "version")
    private String appVersion;
    @SerializedName(value = "level")
    private String warningLevel;
    @SerializedName(value = "url")
    private String updateUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}

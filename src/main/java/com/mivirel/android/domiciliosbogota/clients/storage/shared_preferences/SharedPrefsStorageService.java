/*
 * Keeps install, onboarding and UI flags as typed values under fixed keys of one private
 * preferences file. Each write uses apply, so the new value is visible at once and reaches disk in
 * the background. Absent keys read as defaults: false, zero, null or NOT_VIEWED. The legacy login
 * methods instead use the default preferences file, reading four keys and removing them together.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.legacy_login.LegacyLoginDataDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * LocalStorageService on the private "local_storage" preferences. The legacy login data is read
 * from the default preferences, where older versions of the app kept it.
 */
public class SharedPrefsStorageService implements LocalStorageService {

    private static final String TAG = SharedPrefsStorageService.class.getSimpleName();
    private static final String PREFERENCES_NAME = "local_storage";

    private static final String INSTALL_DATE = "install_date";
    private static final String APPBOY_INSTALLED_VERSION = "appboy_installed_version";
    private static final String ONBOARDING_STEP = "onboarding_step";
    private static final String DO_NOT_SHOW_AGAIN = "do_not_show_again";
    private static final String RATE_APP_COUNTER = "rate_app_counter";
    private static final String USE_CREDITS_BEFORE = "use_credits_before";

    private static final String LEGACY_EMAIL = "email";
    private static final String LEGACY_PASSWORD = "password";
    private static final String LEGACY_FACEBOOK_TOKEN = "facebook_token";
    private static final String LEGACY_FACEBOOK_USER = "facebook_user";

    private final DeliveryApplication application;
    private final SharedPreferences preferences;

    public SharedPrefsStorageService(DeliveryApplication application) {
        this.application = application;
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    //region Install
    @Override
    public boolean isFirstInstall() {
        // The key's presence alone decides: once saveInstallDate runs, this returns false from
        // then on.
        return !preferences.contains(INSTALL_DATE);
    }

    @Override
    public void saveInstallDate() {
        // Locale.US keeps ASCII digits whatever the device language, and the time is in the
        // device's default time zone. The stored date is the moment of this call, which may differ
        // from the package's first install time that DeliveryApplication.getInstallDate reports.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        preferences.edit().putString(INSTALL_DATE, now).apply();
    }

    @Override
    public String getInstallDate() {
        return preferences.getString(INSTALL_DATE, null);
    }

    @Override
    public boolean needsAppboyInstall() {
        // getVersionName never returns null, so equals is safe, and a missing stored version reads
        // as null and gives true. With 3.1 stored and 3.2 installed, this returns true until
        // markAppboyInstalled stores 3.2.
        return !getVersionName().equals(preferences.getString(APPBOY_INSTALLED_VERSION, null));
    }

    @Override
    public void markAppboyInstalled() {
        preferences.edit().putString(APPBOY_INSTALLED_VERSION, getVersionName()).apply();
    }

    private String getVersionName() {
        String versionName = "";
        try {
            versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(TAG, "The package info could not be read", e);
        }
        // PackageInfo.versionName can be null, and a lookup failure leaves the empty string, so
        // callers always get a non-null name.
        return versionName == null ? "" : versionName;
    }
    //endregion

    //region Onboarding
    @Override
    public ConfigInteractor.StepOnBoard getOnBoardingStep() {
        String step = preferences.getString(ONBOARDING_STEP, null);
        // valueOf throws IllegalArgumentException when the stored name matches no StepOnBoard
        // constant, for example after a constant is renamed.
        return step == null ? ConfigInteractor.StepOnBoard.NOT_VIEWED : ConfigInteractor.StepOnBoard.valueOf(step);
    }

    @Override
    public void setOnBoardingStep(ConfigInteractor.StepOnBoard step) {
        // A null step throws a NullPointerException from name() before anything is written.
        preferences.edit().putString(ONBOARDING_STEP, step.name()).apply();
    }
    //endregion

    //region Legacy login
    private SharedPreferences getLegacyPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Override
    public boolean isLegacyUser() {
        // Only the e-mail key is checked; a legacy file holding just a Facebook token does not
        // count.
        return getLegacyPreferences().contains(LEGACY_EMAIL);
    }

    @Override
    public LegacyLoginDataDto getLegacyLoginData() {
        SharedPreferences legacy = getLegacyPreferences();
        // Missing strings come back as null and the Facebook flag as false, so a partial legacy
        // file still yields a dto.
        return new LegacyLoginDataDto(legacy.getString(LEGACY_EMAIL, null),
                legacy.getString(LEGACY_PASSWORD, null),
                legacy.getString(LEGACY_FACEBOOK_TOKEN, null),
                legacy.getBoolean(LEGACY_FACEBOOK_USER, false));
    }

    @Override
    public void clearLegacyPreferences() {
        // All four removals are committed in one apply; other keys in the default preferences
        // stay.
        getLegacyPreferences().edit()
                .remove(LEGACY_EMAIL)
                .remove(LEGACY_PASSWORD)
                .remove(LEGACY_FACEBOOK_TOKEN)
                .remove(LEGACY_FACEBOOK_USER)
                .apply();
    }
    //endregion

    //region Flags
    @Override
    public boolean isDoNotShowAgain() {
        return preferences.getBoolean(DO_NOT_SHOW_AGAIN, false);
    }

    @Override
    public void setDoNotShowAgain() {
        preferences.edit().putBoolean(DO_NOT_SHOW_AGAIN, true).apply();
    }

    @Override
    public int getRateAppCounter() {
        return preferences.getInt(RATE_APP_COUNTER, 0);
    }

    @Override
    public void incrementRateAppCounter() {
        // Reads then writes: starting from an absent key, the first call stores 1.
        preferences.edit().putInt(RATE_APP_COUNTER, getRateAppCounter() + 1).apply();
    }

    @Override
    public boolean isUseCreditsBefore() {
        return preferences.getBoolean(USE_CREDITS_BEFORE, false);
    }

    @Override
    public void setUseCreditsBefore(boolean useCreditsBefore) {
        preferences.edit().putBoolean(USE_CREDITS_BEFORE, useCreditsBefore).apply();
    }
    //endregion
}

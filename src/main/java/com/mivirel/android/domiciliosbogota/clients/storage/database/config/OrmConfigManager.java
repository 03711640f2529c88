/*
 * Persists the app configuration in three stores. The branding config is kept as rows of an
 * ORMLite table reached through the inherited DAO helpers. The city setup and the version check
 * are Gson JSON strings under fixed keys of the injected preferences, and the splash image is a
 * PNG file in an app-private directory. A missing key, an empty table or a SQL error while
 * querying yields null.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.config;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.clients.storage.database.common.OrmCrudManager;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig;
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * The branding config lives in its ORMLite table; the city setup and the version check are kept
 * as JSON in the "config" preferences; the splash image is a PNG file.
 */
public class OrmConfigManager extends OrmCrudManager<BrandingConfig, String> implements ConfigManager {

    private static final String TAG = OrmConfigManager.class.getName();
    private static final String COMMON_SET_UP_KEY = "commonSetUp";
    private static final String VERSION_RESPONSE_KEY = "versionResponse";
    private static final String SPLASH_DIRECTORY = "profile";
    private static final String SPLASH_FILE = "splash.png";

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson converter;

    public OrmConfigManager(DatabaseHelper helper, Context context, SharedPreferences preferences,
                            Gson converter) throws SQLException {
        super(helper, BrandingConfig.class);
        this.context = context;
        this.preferences = preferences;
        this.converter = converter;
    }

    //region Preferences
    @Override
    public void setCommonSetUpWrapper(CommonSetUpWrapper wrapper) {
        // apply updates the in-memory preferences at once and writes to disk in the background; a
        // null wrapper is stored as the JSON text null, which read turns back into null.
        preferences.edit().putString(COMMON_SET_UP_KEY, converter.toJson(wrapper)).apply();
    }

    @Override
    public CommonSetUpWrapper getCommonSetUpWrapper() {
        return read(COMMON_SET_UP_KEY, CommonSetUpWrapper.class);
    }

    @Override
    public void setVersionResponse(VersionResponse response) {
        preferences.edit().putString(VERSION_RESPONSE_KEY, converter.toJson(response)).apply();
    }

    @Override
    public VersionResponse getVersionResponse() {
        return read(VERSION_RESPONSE_KEY, VersionResponse.class);
    }

    @Override
    public void clearVersionResponse() {
        // After removal, getVersionResponse returns null through read's missing-key branch.
        preferences.edit().remove(VERSION_RESPONSE_KEY).apply();
    }

    private <T> T read(String key, Class<T> type) {
        // A missing key gives null here, and that null is returned without calling Gson; stored
        // text that is not valid JSON for the type makes fromJson throw.
        String json = preferences.getString(key, null);
        return json == null ? null : converter.fromJson(json, type);
    }
    //endregion

    //region Branding
    @Override
    public BrandingConfig getBrandingConfig() {
        BrandingConfig config = null;
        try {
            // Reads every row and keeps only the first; an empty table or a query failure leaves
            // config null.
            List<BrandingConfig> configs = getDao().queryForAll();
            if (!configs.isEmpty()) {
                config = configs.get(0);
            }
        } catch (SQLException e) {
            Log.error(TAG, "An error occurred while reading the branding config", e);
        }
        return config;
    }

    @Override
    public void saveBrandingConfig(BrandingConfig config) {
        save(config);
    }

    @Override
    public void clearBrandingConfig() {
        deleteAll();
    }

    @Override
    public void saveSplashImage(Bitmap bitmap) {
        // A null bitmap returns early, leaving any earlier splash file as it is.
        if (bitmap == null) {
            return;
        }
        // FileOutputStream truncates an existing splash.png, and try-with-resources closes the
        // stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(getSplashFile())) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.error(TAG, "An error occurred while saving the splash image", e);
        }
    }

    @Override
    public void deleteSplashImage() {
        File file = getSplashFile();
        // A file that does not exist counts as deleted; only a failed delete of an existing file
        // is logged.
        if (file.exists() && !file.delete()) {
            Log.error(TAG, "The splash image could not be deleted");
        }
    }

    private File getSplashFile() {
        // getDir creates the directory when it is missing, so both save and delete can rely on it.
        File directory = new ContextWrapper(context).getDir(SPLASH_DIRECTORY, Context.MODE_PRIVATE);
        return new File(directory, SPLASH_FILE);
    }
    //endregion
}

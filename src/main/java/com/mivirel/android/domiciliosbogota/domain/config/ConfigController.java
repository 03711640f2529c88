/*
 * Runs the startup sequence and the app-version checks. startConfig migrates any legacy login,
 * then either logs the stored user in again or, with no user and no valid session, starts OAuth.
 * Each outcome leads to requestLocation, which obtains the device location or the user's saved
 * city and then asks InitDataInteractor for init data. onInitDataReceived decides whether the user
 * is located and reports to the callback, and failures go to onConfigError. Version handling is
 * separate: requestVersionUpdate fetches and stores a VersionResponse, and checkAppVersion
 * compares the stored one with the running version.
 */
package com.mivirel.android.domiciliosbogota.domain.config;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.exception.SessionException;
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.common.VERSION_RESPONSE_TYPE;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.dto.legacy_login.LegacyLoginDataDto;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConfigController implements ConfigInteractor, InitDataInteractor.InitDataCallback,
        InitDataInteractor.VersionUpdateCallback, SecurityInteractor.Callback, SessionInteractor.LoginCallback {

    private static final String logTag = ConfigController.class.getSimpleName();

    private SecurityInteractor securityInteractor;
    private final LocationInteractor locationInteractor;
    private final InitDataInteractor initDataInteractor;
    private final SessionInteractor sessionInteractor;
    private final LocalStorageService localStorageService;
    private final ConfigManager configManager;

    /**
     * Set by startConfig; every startup result is reported here, so startConfig must run before
     * notifyCurrentStep or any asynchronous step reports back.
     */
    private ConfigInteractor.Callback callback;
    /**
     * Set by requestVersionUpdate and used by both version-update callbacks.
     */
    private VersionAppCallback versionCallback;
    /**
     * Becomes true once init data arrives and is not reset in this class.
     */
    private boolean initDataLoaded;

    public ConfigController(SecurityInteractor securityInteractor,
                            LocationInteractor locationInteractor,
                            InitDataInteractor initDataInteractor,
                            SessionInteractor sessionInteractor,
                            LocalStorageService localStorageService,
                            ConfigManager configManager) {
        this.securityInteractor = securityInteractor;
        this.locationInteractor = locationInteractor;
        this.initDataInteractor = initDataInteractor;
        this.sessionInteractor = sessionInteractor;
        this.localStorageService = localStorageService;
        this.configManager = configManager;
    }

    @Override
    public void startConfig(ConfigInteractor.Callback callback) {
        this.callback = callback;
        // Legacy data is handed to the session interactor before resolveSession reads the stored
        // user and session state.
        migrateLegacyLogin();
        resolveSession();
    }

    @Override
    public void handleFirstLaunch(FirstAppLaunch firstLaunch) {
        // The two checks are independent, so one call can trigger both onFirstLaunch and
        // onNewVersionLaunch.
        if (localStorageService.isFirstInstall()) {
            localStorageService.saveInstallDate();
            firstLaunch.onFirstLaunch();
        }
        if (localStorageService.needsAppboyInstall()) {
            localStorageService.markAppboyInstalled();
            firstLaunch.onNewVersionLaunch();
        }
    }

    @Override
    public void notifyCurrentStep() {
        callback.onStepOnBoard(localStorageService.getOnBoardingStep());
    }

    @Override
    public void saveStepOnBoard(StepOnBoard step) {
        localStorageService.setOnBoardingStep(step);
    }

    @Override
    public boolean isInitDataLoaded() {
        return initDataLoaded;
    }

    @Override
    public void requestVersionUpdate(VersionAppCallback callback) {
        this.versionCallback = callback;
        initDataInteractor.loadVersionUpdate(this);
    }

    @Override
    public VersionResponse checkAppVersion(String appVersion) {
        // Works only from the stored response, so a version must have been saved earlier; a null
        // response, or one whose response flag is false, is returned unchanged.
        VersionResponse versionResponse = getStoredVersion();
        if (versionResponse != null && versionResponse.getResponse()) {

            //If actual version lower than new version on server
            int compare = StringUtils.compareVersions(appVersion, versionResponse.getData().getVersion());
            // compare < 0 means the running version is lower than the server version; an equal or
            // higher version skips every popup and the save.
            if (compare < 0) {
                //Show update app popup now
                if (versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.CRITIC.getValue())) {
                    // Critical updates show the popup without a deadline message.
                    versionResponse.setShowPopup(true);
                } else if (versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.NORMAL.getValue())
                        || versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.TRIVIAL.getValue())) {
                    // Normal and trivial updates get a deadline message, and an unparsable date
                    // falls back to the generic update-available text. Any other level leaves the
                    // popup off but is still saved.
                    try {
                        applyDaysLeft(versionResponse);
                    } catch (ParseException e) {
                        //get default message
                        versionResponse.setCustomMessageId(R.string.update_avaliable);
                    }

                    versionResponse.setShowPopup(true);
                }
                //And save version
                saveVersion(versionResponse);
            }
            return versionResponse;
        } else {
            //If no version update, then return response
            return versionResponse;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void applyDaysLeft(VersionResponse versionResponse) throws ParseException {
        // The deadline is parsed as midnight in the device time zone and today is cut to midnight,
        // so their difference counts whole days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        Date deadLineDate = simpleDateFormat.parse(versionResponse.getData().getDate());
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date today = c.getTime();

        // Example: a deadline three days after today gives 3 and the days-left message with 3;
        // tomorrow gives 1 and today gives 0, both using the one-day message; yesterday gives -1.
        long daysLeft = TimeUnit.DAYS.convert(deadLineDate.getTime() - today.getTime(), TimeUnit.MILLISECONDS);
        //Log Here days left for debug reference
        Log.debug(logTag, daysLeft + " days left to update.");
        // A passed deadline raises the level to critical in the response data; the caller sets the
        // popup flag in either case.
        if (daysLeft < 0) {
            //No days left, critical must appply
            versionResponse.getData().setLevel(VERSION_RESPONSE_TYPE.CRITIC.getValue());
        } else {
            if (daysLeft == 1) {
                //One last day....
                versionResponse.setCustomMessageId(R.string.update_one_day_left);
            } else if (daysLeft == 0) {
                versionResponse.setCustomMessageId(R.string.update_one_day_left);
            } else {
                versionResponse.setCustomMessageId(R.string.update_days_left);
                versionResponse.setDaysLeft((int) daysLeft);
            }
        }
    }


    @Override
    public void clearVersion() {
        clearStoredVersion();
    }

    @Override
    public void loginWithCredentials(String email, String password) {
        // Both logins report to onLoginUser or onLoginError on this object, which then continue
        // into requestLocation.
        sessionInteractor.loginImplicit(email, password, this);
    }

    @Override
    public void loginWithToken(String token) {
        sessionInteractor.loginWithFacebookToken(token, this);
    }

    @Override
    public List<Permission> neededPermissions() {
        return locationInteractor.neededPermissions();
    }

    private void loadInitData(DeliveryLocation location) {
        // Without a location, the init data request goes out with a null location string.
        initDataInteractor.loadInitData(location != null ? location.toString() : null, this);
    }

    @Override
    public void onInitDataReceived() {
        // The loaded flag is set before the decision, so isInitDataLoaded is true even when the
        // user ends up not located.
        boolean sessionValid = sessionInteractor.isSessionValid();
        DeliveryLocation deliveryLocation = locationInteractor.getDeliveryLocation();
        initDataLoaded = true;
        // Located requires a current city plus either a valid session or a delivery location; for
        // example, a guest with a city but no delivery location goes to onUserNotLocated. Each
        // branch also stores the delivery location as JSON under a crash-report key.
        if (locationInteractor.getCurrentCity() != null && (sessionValid || deliveryLocation != null)) {
            Crashlytics.getInstance().core.setString("initDataLoaded UserLocated", new Gson().toJson(locationInteractor.getDeliveryLocation()));
            callback.onUserLocated();
        } else {
            //Inconsistent state, force user to location
            Crashlytics.getInstance().core.setString("initDataLoaded UserNotLocated", locationInteractor.getDeliveryLocation() == null ? "null" : new Gson().toJson(locationInteractor.getDeliveryLocation()));
            callback.onUserNotLocated();
        }
    }

    private void resolveSession() {
        // A stored user logs in again through the stored Facebook login or stored credentials,
        // according to its type; with no user, OAuth starts only when the session is not valid,
        // and with a valid session nothing further starts here.
        if (sessionInteractor.getUser() != null) {
            if (sessionInteractor.getUser().isFacebookUser()) {
                sessionInteractor.loginWithStoredFacebook(this);
            } else {
                sessionInteractor.loginWithStoredCredentials(this);
            }
        } else if (!sessionInteractor.isSessionValid()) {
            securityInteractor.startOauth(this, true);
        }
    }

    private void migrateLegacyLogin() {
        //If logged user try to migrate session information
        if (localStorageService.isLegacyUser()) {
            LegacyLoginDataDto legacyLoginDataDto = localStorageService.getLegacyLoginData();
            sessionInteractor.migrateLegacyLogin(legacyLoginDataDto);
            //Clear local information setUp
            localStorageService.clearLegacyPreferences();
        }
    }

    @Override
    public void onInitDataError(ConfigException ex) {
        notifyConfigError(ex);
    }

    @Override
    public void onLoginUser(User user) {
        Log.debug(logTag, "user logged implicit success: " + user.getEmail());
        // A successful login continues on the logged path only if the session is valid afterwards;
        // otherwise it follows the guest path.
        requestLocation(sessionInteractor.isSessionValid());
    }

    @Override
    public void onLoginError(SessionException ex) {
        Log.debug(logTag, "user logged implicit failure: " + ex.getMessage());
        // A failed login falls back to the guest path instead of reporting an error.
        requestLocation(false);
    }

    private void notifyConfigError(ConfigException ex) {
        callback.onConfigError(ex);
    }

    /**
     * Logged users skip the device location and load their saved city. Guests report the location
     * they got and request init data with it, or with null when no location is available.
     */
    private void requestLocation(final boolean logged) {
        locationInteractor.loadCurrentLocation(false, new LocationInteractor.CurrentLocationCallback() {
            @Override
            public void onCurrentLocation(DeliveryLocation location) {
                if (logged) {
                    loadCurrentCity();
                } else {
                    callback.onLocation(location);
                    loadInitData(location);
                }
            }

            @Override
            public void onLocationDenied() {
                if (logged) {
                    loadCurrentCity();
                } else {
                    loadInitData(null);
                }
            }

            @Override
            public void onResolutionRequired(ResolvableApiException e) {
                onLocationDenied();
            }

            @Override
            public void onLocationUnavailable() {
                onLocationDenied();
            }

            @Override
            public void onLocationDisabled() {
                onLocationDenied();
            }
        });
    }

    private void loadCurrentCity() {
        // The city is looked up by the user's current city id; after it is set, the interactor's
        // delivery location is sent with the init data request.
        locationInteractor.loadCity(sessionInteractor.getUser().getCurrentCityId(), new LocationInteractor.GetCityCallback() {
            @Override
            public void onCityLoaded(@NonNull City city) {
                locationInteractor.setCity(city);
                loadInitData(locationInteractor.getDeliveryLocation());
            }

            @Override
            public void onCityError(int cityId, DeliveryException ex) {
                // A failed city lookup ends the flow as not located, with no error callback.
                callback.onUserNotLocated();
            }
        });
    }

    @Override
    public void onSuccess() {
        // OAuth success for a session-less start continues on the guest path.
        requestLocation(false);
    }

    @Override
    public void onFailure(com.mivirel.android.domiciliosbogota.domain.exception.SecurityException ex) {
        // Both branches only log, and the failure is then reported as a ConfigException with the
        // same message and message resource id.
        if (sessionInteractor.isSessionValid()) {
            Log.debug(logTag, "Oauth process failure for logged user: " + sessionInteractor.getUser().getEmail());
        } else {
            Log.debug(logTag, "Oauth process for guest user failure: " + ex.getMessage());
        }
        notifyConfigError(new ConfigException(ex.getMessage(), ex.getMessageResId()));
    }

    @Override
    public void onVersionUpdate(VersionResponse versionResponse) {
        saveVersion(versionResponse);
        // The callback gets the response as read back from storage, not the object that was
        // received.
        versionCallback.onVersionResult(getStoredVersion());
    }

    @Override
    public void onVersionUpdateError(ConfigException exception) {
        //If some error reach here, better clear current version
        Log.debug(logTag, "failure getting version update, " + exception.getMessage());
        // On failure the stored version is cleared, and the callback gets whatever storage holds
        // after clearing.
        clearStoredVersion();
        versionCallback.onVersionResult(getStoredVersion());
    }

    /**
     * Both checkAppVersion and onVersionUpdate write through this method.
     */
    public void saveVersion(VersionResponse response) {
        configManager.setVersionResponse(response);
    }

    private void clearStoredVersion() {
        configManager.clearVersionResponse();
    }

    public VersionResponse getStoredVersion() {
        return configManager.getVersionResponse();
    }

}

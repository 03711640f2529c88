/*
 * Contract for the startup flow, onboarding progress, logins and version checks, plus the
 * permission list it inherits. Callback carries the startup results, VersionAppCallback the
 * version result, and FirstAppLaunch the install and new-version events.
 */
package com.mivirel.android.domiciliosbogota.domain.config;

import com.mivirel.android.domiciliosbogota.domain.common.PermissionsInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;

public interface ConfigInteractor extends PermissionsInteractor {

    void startConfig(Callback callback);

    void handleFirstLaunch(FirstAppLaunch appLaunch);

    void saveStepOnBoard(StepOnBoard stepOnBoard);

    void requestVersionUpdate(VersionAppCallback versionAppCallback);

    void loginWithCredentials(String username, String password);

    void loginWithToken(String token);

    void notifyCurrentStep();

    boolean isInitDataLoaded();

    void clearVersion();

    VersionResponse checkAppVersion(String version);

    /**
     * Receives the startup results; on the guest path, onLocation comes before the located or
     * not-located result.
     */
    interface Callback {

        void onStepOnBoard(StepOnBoard step);

        void onConfigError(ConfigException exception);

        void onLocation(DeliveryLocation deliveryLocation);

        void onUserNotLocated();

        void onUserLocated();
    }

    interface VersionAppCallback {

        void onVersionResult(VersionResponse response);
    }

    /**
     * Onboarding progress from none viewed to the fourth page; each step's number equals its
     * position, 0 to 4.
     */
    enum StepOnBoard {
        NOT_VIEWED(0),
        VIEWED_FIRST_PAGE(1),
        VIEWED_SECOND_PAGE(2),
        VIEWED_THIRD_PAGE(3),
        VIEWED_FOURTH_PAGE(4);

        /**
         * The step number given in the constructor, which getStep returns.
         */
        int mStep;

        StepOnBoard(int step) {
            this.mStep = step;
        }

        public int getStep() {
            return mStep;
        }
    }

    interface FirstAppLaunch {
        void onFirstLaunch();

        void onNewVersionLaunch();
    }

}

package com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences;

import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.legacy_login.LegacyLoginDataDto;

/**
 * Small flags and counters kept on the device between launches.
 */
public interface LocalStorageService {

    //region Install
    boolean isFirstInstall();

    /**
     * Stores the current date as the install date; after this isFirstInstall is false.
     */
    void saveInstallDate();

    /**
     * "yyyy-MM-dd HH:mm:ss", or null before saveInstallDate.
     */
    String getInstallDate();

    /**
     * True until markAppboyInstalled runs for the installed app version.
     */
    boolean needsAppboyInstall();

    void markAppboyInstalled();
    //endregion

    //region Onboarding
    /**
     * NOT_VIEWED until a step is saved.
     */
    ConfigInteractor.StepOnBoard getOnBoardingStep();

    void setOnBoardingStep(ConfigInteractor.StepOnBoard step);
    //endregion

    //region Legacy login
    /**
     * True when an older version of the app left its login data in the default preferences.
     */
    boolean isLegacyUser();

    LegacyLoginDataDto getLegacyLoginData();

    void clearLegacyPreferences();
    //endregion

    //region Flags
    boolean isDoNotShowAgain();

    void setDoNotShowAgain();

    int getRateAppCounter();

    void incrementRateAppCounter();

    boolean isUseCreditsBefore();

    void setUseCreditsBefore(boolean useCreditsBefore);
    //endregion
}

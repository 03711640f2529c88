/*
 * Holds the per-city setup values and answers lookups by numeric key. setCommonSetUp keeps the
 * wrapper in memory and persists it through ConfigManager. getSetUpValue reads from the in-memory
 * copy, loading the persisted one first when memory is empty. The keys are the int constants of
 * CommonSetUpInteractor.
 */
package com.mivirel.android.domiciliosbogota.domain.common;

import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;

public class CommonSetUpController implements CommonSetUpInteractor {

    private final static String logTag = CommonSetUpController.class.getSimpleName();

    private final ConfigManager configManager;

    /**
     * In-memory copy of the setup values; it stays null until it is set or lazily loaded from
     * ConfigManager.
     */
    private CommonSetUpWrapper wrapper;

    public CommonSetUpController(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void setCommonSetUp(CommonSetUpWrapper wrapper) {
        this.wrapper = wrapper;
        // A null wrapper clears only the in-memory copy, so the next lookup reloads whatever was
        // last persisted.
        if (wrapper != null) {
            saveToConfig(wrapper);
        }
    }

    @Override
    public String getSetUpValue(int value) {
        String setUpValue;

        // Lazy load on first use, so lookups work after a restart without a new setCommonSetUp
        // call.
        if (wrapper == null) {
            wrapper = getCommonSetUpWrapper();
        }

        switch (value) {
            case CommonSetUpInteractor.FACEBOOK_CONVERSION:
                setUpValue = wrapper.getFacebookConversionId();
                break;
            case CommonSetUpInteractor.LOCALE:
                setUpValue = wrapper.getLocale();
                break;
            case CommonSetUpInteractor.SQUARE_ID:
                setUpValue = wrapper.getSquareId();
                break;
            case CommonSetUpInteractor.TERMS_URL:
                setUpValue = wrapper.getTermsAndConditionsUrl();
                break;
            case CommonSetUpInteractor.PRIVACY_POLICY_URL:
                setUpValue = wrapper.getPrivacyPolicy();
                break;
            case CommonSetUpInteractor.BRAND:
                setUpValue = wrapper.getBrand();
                break;
            // Keys outside 1 to 6 give null; for example, LOCALE (3) returns the wrapper's locale
            // and 7 returns null.
            default:
                setUpValue = null;
        }
        return setUpValue;
    }

    private void saveToConfig(CommonSetUpWrapper wrapper) {
        configManager.setCommonSetUpWrapper(wrapper);
    }

    @Override
    public CommonSetUpWrapper getCommonSetUpWrapper() {
        return configManager.getCommonSetUpWrapper();
    }


}

/*
 * Setup-value contract whose int constants, 1 to 6 and all distinct, are the keys accepted by
 * getSetUpValue.
 */
package com.mivirel.android.domiciliosbogota.domain.common;

import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;

public interface CommonSetUpInteractor {

    int FACEBOOK_CONVERSION = 1;
    int SQUARE_ID = 2;
    int LOCALE = 3;
    int TERMS_URL = 4;
    int PRIVACY_POLICY_URL = 5;
    int BRAND = 6;

    void setCommonSetUp(CommonSetUpWrapper wrapper);

    CommonSetUpWrapper getCommonSetUpWrapper();

    String getSetUpValue(int value);
}

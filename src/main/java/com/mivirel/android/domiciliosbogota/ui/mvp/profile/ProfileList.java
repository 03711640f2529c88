/*
 * Entries of the profile menu, each tied to an icon drawable and a label string resource that the
 * view reads through the two getters.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile;

import com.mivirel.android.adomicilioya.R;

public enum ProfileList {
    MY_DATA(R.drawable.ic_account_circle, R.string.my_data),
    MY_ADDRESSES(R.drawable.ic_location, R.string.my_addresses),
    MY_CREDIT_CARDS(R.drawable.ic_online_gray, R.string.my_credit_cards),
    MY_PAYMENT_RECORD(R.drawable.ic_payment_record, R.string.my_payment_record),
    /**
     * The logout entry takes its label from the permission_logout string.
     */
    CLOSE_SESSION(R.drawable.ic_logout, R.string.permission_logout);

    /**
     * Both resource ids are final and set once per constant, so entries never change at runtime.
     */
    private final int ico;
    private final int text;

    ProfileList(int ico, int text) {
        this.ico = ico;
        this.text = text;
    }

    public int getText() {
        return text;
    }

    public int getIco() {
        return ico;
    }
}

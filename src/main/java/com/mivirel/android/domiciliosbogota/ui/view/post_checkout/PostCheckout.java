/*
 * Enumerates post-checkout row kinds, each pairing an Android string resource id for its title
 * with a drawable resource id for its icon, exposed through the two getters.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import com.mivirel.android.adomicilioya.R;

public enum PostCheckout {
    ADDRESS(R.string.delivery_in, R.drawable.ic_location),
    ESTABLISHMENT(R.string.establishment_string, R.drawable.ic_cuisine),
    ONLINE_PAYMENT(R.string.pay_method, R.drawable.ic_online_payment),
    /**
     * Reuses both resource ids of ONLINE_PAYMENT, so the two look identical and only the constant
     * tells them apart.
     */
    IN_HOME_PAYMENT(R.string.pay_method, R.drawable.ic_online_payment),
    ORDER_NUMBER(R.string.order_number, R.drawable.ic_order);

    int mTitleString;
    int mIco;

    PostCheckout(int titleString, int ico) {
        mTitleString = titleString;
        mIco = ico;
    }

    public int getIco() {
        return mIco;
    }

    public int getTitleString() {
        return mTitleString;
    }
}

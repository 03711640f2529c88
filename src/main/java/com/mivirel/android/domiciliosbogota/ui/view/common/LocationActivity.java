package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.app.Activity;
import android.content.Intent;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;

/**
 *Activity to from where location actions are called
 */

public abstract class LocationActivity<P extends AbstractDeliveryPresenter> extends DeliveryActivity<P> {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1000 is handled here. Other codes get only the superclass handling
            // above.
            case 1000 :
                showMessageRes(resultCode);
                break;
        }
    }

    /**
     * Represents the action to take depending on the received resultCode.
     *
     * @param resultCode result code of the location request
     */
    private void showMessageRes(int resultCode) {
        // Any result other than RESULT_OK, including a cancel, counts as location being disabled.
        if (resultCode == Activity.RESULT_OK) {
            showListView();
        } else {
            onLocationDisabled();
        }
    }

    /**
     * Callback fired if the location request does not end with RESULT_OK
     */
    protected abstract void onLocationDisabled();

    /**
     * Should show the list view, called from {@link #showMessageRes(int)}
     */
    protected abstract void showListView();
}

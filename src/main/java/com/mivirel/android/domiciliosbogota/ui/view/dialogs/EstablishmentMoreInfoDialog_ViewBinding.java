/*
 * Links EstablishmentMoreInfoDialog's eleven view fields and its close button to the inflated
 * layout, and clears them on unbind. ButterKnife.bind in the dialog's onCreateView creates it with
 * the dialog and its root view. After unbind the fields are null and the close button no longer
 * calls the dialog.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class EstablishmentMoreInfoDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind and is null afterwards, which makes a repeated unbind throw.
     */
    private EstablishmentMoreInfoDialog target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View closeButton;

    @UiThread
    public EstablishmentMoreInfoDialog_ViewBinding(final EstablishmentMoreInfoDialog target, View source) {
        this.target = target;

        View view;
        target.mDeliveryCost = Utils.findRequiredViewAsType(source, R.id.establishment_delivery_cost_tv, "field 'mDeliveryCost'", TextView.class);
        target.mEstablishmentName = Utils.findRequiredViewAsType(source, R.id.establishment_title_tv, "field 'mEstablishmentName'", TextView.class);
        // The payment method views are bound as plain View with no type check, since the dialog
        // only changes their visibility. The other lookups are checked against TextView or
        // RatingBar, and a mismatch throws.
        target.mSodexoMethod = Utils.findRequiredView(source, R.id.sodexo_method, "field 'mSodexoMethod'");
        target.mMinimumCost = Utils.findRequiredViewAsType(source, R.id.establishment_minimum_order_cost_tv, "field 'mMinimumCost'", TextView.class);
        target.mDataphoneMethod = Utils.findRequiredView(source, R.id.dataphone_method, "field 'mDataphoneMethod'");
        target.mNumComments = Utils.findRequiredViewAsType(source, R.id.establishment_num_comments_tv, "field 'mNumComments'", TextView.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.establishment_category_tv, "field 'mCategory'", TextView.class);
        target.mOnlineMethod = Utils.findRequiredView(source, R.id.online_method, "field 'mOnlineMethod'");
        target.mCashMethod = Utils.findRequiredView(source, R.id.cash_method, "field 'mCashMethod'");
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.establishment_rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mDeliversIn = Utils.findRequiredViewAsType(source, R.id.establishment_delivers_in_tv, "field 'mDeliversIn'", TextView.class);
        // A missing close button throws here, and the message names onCloseDialog.
        view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onCloseDialog'");
        closeButton = view;
        // Debouncing drops a second tap delivered in the same frame, so the dismissal is requested
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EstablishmentMoreInfoDialog target = this.target;
        // Guards against a second unbind. The local copy lets the dialog's fields be cleared after
        // the member is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeliveryCost = null;
        target.mEstablishmentName = null;
        target.mSodexoMethod = null;
        target.mMinimumCost = null;
        target.mDataphoneMethod = null;
        target.mNumComments = null;
        target.mCategory = null;
        target.mOnlineMethod = null;
        target.mCashMethod = null;
        target.mRatingBar = null;
        target.mDeliversIn = null;

        // Removing the listener drops the button's reference to the dialog through the anonymous
        // class.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}

/*
 * Connects ProductViewHolder's view fields to the views inside a row layout, and clears them
 * later, for ButterKnife.bind in the holder's constructor. The constructor looks up each id under
 * the source view and casts the TextView and ImageView fields to their types. unbind drops every
 * reference, so the holder no longer holds the views. A binder serves its target once: after
 * unbind its target reference is null.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ProductViewHolder_ViewBinding implements Unbinder
{
    private ProductViewHolder target;

    @UiThread
    public ProductViewHolder_ViewBinding(ProductViewHolder target, View source)
    {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids fails here with an
        // exception that names the field. Without this, the field would stay null and fail later
        // in bind.
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.product_description_tv, "field 'mDescription'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'mPrice'", TextView.class);
        target.mRemoveBtn = Utils.findRequiredView(source, R.id.product_minus_quantity_view, "field 'mRemoveBtn'");
        target.mDividerLine = Utils.findRequiredView(source, R.id.product_divider_line, "field 'mDividerLine'");
        target.mContinueExtras = Utils.findRequiredViewAsType(source, R.id.product_continue_extras_iv, "field 'mContinueExtras'", ImageView.class);
        target.mAddBigBtn = Utils.findRequiredView(source, R.id.product_plus_quantity_big_btn_view, "field 'mAddBigBtn'");
        target.mName = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mName'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mImage'", ImageView.class);
        target.mAddRemoveSection = Utils.findRequiredView(source, R.id.product_quantity_container, "field 'mAddRemoveSection'");
        target.mMainContainer = Utils.findRequiredView(source, R.id.product_main_container, "field 'mMainContainer'");
        target.mAddBtn = Utils.findRequiredView(source, R.id.product_plus_quantity_view, "field 'mAddBtn'");
        target.mCurrentQuantity = Utils.findRequiredViewAsType(source, R.id.current_product_quantity_tv, "field 'mCurrentQuantity'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call already cleared the
     * target.
     */
    @Override
    public void unbind()
    {
        ProductViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so the binder keeps no reference to
        // the holder after this call.
        this.target = null;

        target.mDescription = null;
        target.mPrice = null;
        target.mRemoveBtn = null;
        target.mDividerLine = null;
        target.mContinueExtras = null;
        target.mAddBigBtn = null;
        target.mName = null;
        target.mImage = null;
        target.mAddRemoveSection = null;
        target.mMainContainer = null;
        target.mAddBtn = null;
        target.mCurrentQuantity = null;
    }
}

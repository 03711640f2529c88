/*
 * Connects a ProfileDashBoardAdapter.ItemHolder to its views. The constructor looks up the image,
 * card container and text by id in the source view and stores them in the holder's fields, and
 * unbind sets those fields back to null.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ProfileDashBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ProfileDashBoardAdapter.ItemHolder target;

    @UiThread
    public ProfileDashBoardAdapter$ItemHolder_ViewBinding(ProfileDashBoardAdapter.ItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if an id is missing or the view
        // has the wrong type, so the row layout must contain all three ids.
        target.img = Utils.findRequiredViewAsType(source, R.id.profile_dashboard_img, "field 'img'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.profile_dashboard_text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileDashBoardAdapter.ItemHolder target = this.target;
        // Calling unbind a second time throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.container = null;
        target.text = null;
    }
}

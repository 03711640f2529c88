package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Base holder for menu rows. Subclasses inherit the constant below and the scroll animator.
 */
public class MenuItemViewHolder extends FlexibleViewHolder {

    public MenuItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }


    @Override
    public float getActivationElevation() {
        // Returns the same constant for every holder of this type and its subclasses.
        return 4f;
    }

    /**
     * Adds the scroll animator for the item view.
     *
     * @param list      the list of animators
     * @param position  the position of the holder
     * @param isForward true when the scroll is forward, false otherwise
     */
    @Override
    public void scrollAnimators(@NonNull List<Animator> list, int position, boolean isForward) {
        // position and isForward are ignored, so every item gets the same animator whatever the
        // scroll direction.
        AnimatorHelper.scaleAnimator(list, itemView, 0);
    }
}

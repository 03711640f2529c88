package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.view.animation.Animation;

/**
 * View {@link Animation} listener whose callbacks do nothing, so a screen overrides only the
 * ones it needs (mostly onAnimationEnd).
 */
public class DeliveryAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

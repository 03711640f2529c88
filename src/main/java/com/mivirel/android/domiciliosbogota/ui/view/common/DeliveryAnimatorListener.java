package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.animation.Animator;

/**
 * {@link Animator} listener whose callbacks do nothing, so a screen overrides only the ones it
 * needs (mostly onAnimationEnd).
 */
public class DeliveryAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

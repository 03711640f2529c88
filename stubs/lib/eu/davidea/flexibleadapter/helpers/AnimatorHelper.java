/*
 * Stand-in for eu.davidea.flexibleadapter.helpers.AnimatorHelper (FlexibleAdapter 5.0.x API; the
 * only served release, 5.1.0, is built on AndroidX).
 */
package eu.davidea.flexibleadapter.helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

/**
 * Ready-made animators for {@code FlexibleViewHolder.scrollAnimators}.
 */
public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    /**
     * Fades the view in from the given alpha.
     */
    public static void alphaAnimator(List<Animator> animators, View view, float alphaFrom) {
        view.setAlpha(alphaFrom);
        animators.add(ObjectAnimator.ofFloat(view, "alpha", alphaFrom, 1f));
    }

    /**
     * Grows the view to full size from the given scale.
     */
    public static void scaleAnimator(List<Animator> animators, View view, float scaleFrom) {
        view.setScaleX(scaleFrom);
        view.setScaleY(scaleFrom);
        animators.add(ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, 1f));
        animators.add(ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, 1f));
    }
}

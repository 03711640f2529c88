/*
 * Static helpers for property animations, view animations and ViewPropertyAnimator effects: fades,
 * cross-fades, vertical slides, sideways shakes, text colour changes and scale pulses. Most are
 * built on ObjectAnimator driven by the Properties names. Methods that return an AnimatorSet or
 * ObjectAnimator hand it back unstarted, so the caller can add listeners or combine it before
 * start(); methods returning void start the animation themselves. Several effects change
 * visibility only in an end listener, so a view becomes VISIBLE or GONE after its animation, not
 * before.
 */
package com.mivirel.android.domiciliosbogota.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimationListener;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimatorListener;

public final class AnimationUtils {

    //region Public Enums
    public enum Properties {
        /**
         * Each propertyName is resolved by ObjectAnimator to a setter on the target, e.g. alpha to
         * setAlpha, so TEXT_COLOR only works on views that have setTextColor(int), such as
         * TextView.
         */
        ALPHA("alpha"),
        TRANSLATION_Y("translationY"),
        TRANSLATION_X("translationX"),
        TEXT_COLOR("textColor");

        //region Public Fields
        public String propertyName;
        //endregion

        Properties(String value) {
            propertyName = value;
        }
    }
    //endregion

    @NonNull
    public static ObjectAnimator createFloatAnimator(final View view,
                                                     final Properties property,
                                                     float startValue,
                                                     float endValue,
                                                     long duration){

        // Uses an ease-in-out interpolator; the animator is returned unstarted so callers can add
        // listeners or group it before starting it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,property.propertyName, startValue, endValue);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);

        return animator;
    }

    public static void crossFade(final View from, final View to, final int duration){

        // Does nothing when either view is null or the duration is negative. The two fades run one
        // after the other, so the whole swap takes twice the duration, e.g. 300 ms becomes 600 ms.
        if(from != null && to != null && duration >= 0){

            ObjectAnimator animator = createFloatAnimator(from, Properties.ALPHA,1,0,duration);

            animator.addListener(new DeliveryAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The incoming view is shown only after the outgoing one has fully faded and
                    // gone, and its alpha is reset to 0 first so it does not flash at full opacity
                    // before its own fade starts.
                    from.setVisibility(View.GONE);
                    to.setVisibility(View.VISIBLE);
                    to.setAlpha(0);
                    createFloatAnimator(to, Properties.ALPHA,0,1,duration).start();
                }
            });

            animator.start();

        }

    }

    public static void zoomInThenOut(final View view, final Context context){

        // zoom_out is loaded and started from the end callback, so the two XML animations play
        // back to back rather than at the same time.
        Animation zoomInAnimation = loadAnimation(context, R.anim.zoom_in);
        zoomInAnimation.setAnimationListener(new DeliveryAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(loadAnimation(context, R.anim.zoom_out));
            }
        });

        view.startAnimation(zoomInAnimation);
    }

    public static void fadeVisibility(final View view, final boolean isVisible, final int duration){

        // isVisible names the state the view is expected to be in now, not the target. True fades
        // a VISIBLE view from 1 to 0 and then makes it GONE; false animates a GONE view from 0 to
        // 1 and makes it VISIBLE when the animation ends. Any other visibility, a null view or a
        // negative duration does nothing.
        if(view != null && duration >= 0 &&
                ((isVisible && view.getVisibility() == View.VISIBLE) ||
                (!isVisible && view.getVisibility() == View.GONE))  ){

            ObjectAnimator animator = createFloatAnimator(view, Properties.ALPHA, isVisible ? 1 : 0, isVisible ? 0 : 1, duration);
            animator.addListener(new DeliveryAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                }
            });

            animator.start();

        }

    }

    public static Animation loadAnimation(Context context, @AnimRes int resId){
        // Fully qualified because this class has the same simple name, AnimationUtils, as the
        // framework class it delegates to.
        return android.view.animation.AnimationUtils.loadAnimation(context, resId);
    }

    public static void   slideVertical(View view,  boolean hide, int duration) {
        AnimatorSet set = new AnimatorSet();
        // translationY is in pixels. With hide true the view starts 200 px below its resting
        // place, with false 200 px above, and both end at 0. Starts at once, unlike the methods
        // that return a set.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, hide ? 200 : -200, 0);
        objectAnimator.setDuration(duration);
        set.playTogether(objectAnimator);
        set.start();
    }

    public static AnimatorSet slideUpIn (View view) {
        AnimatorSet set = new AnimatorSet();
        // Rises from 200 px below to its resting place over 500 ms; returned unstarted.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, 200, 0);
        objectAnimator.setDuration(500);
        set.playTogether(objectAnimator);
        return set;
    }

    public static void slideInFromTop (final View view) {
        AnimatorSet set = new AnimatorSet();
        // The view is made VISIBLE only in the end listener, so a view that starts hidden stays
        // hidden through the whole 250 ms slide from 100 px above.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, -100, 0);
        objectAnimator.setDuration(250);
        set.addListener(new DeliveryAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        set.playTogether(objectAnimator);
        set.start();
    }

    public static   void    slideVerticalDistance(View view, boolean hide, int duration, int distance) {
        AnimatorSet set = new AnimatorSet();
        // Same as slideVertical with the offset supplied: e.g. distance 50 and hide false start 50
        // px above and slide down to 0.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, hide ? distance : -distance, 0);
        objectAnimator.setDuration(duration);
        set.playTogether(objectAnimator);
        set.start();
    }

    public static AnimatorSet dropIn (View view) {
        AnimatorSet set = new AnimatorSet();
        // Falls from 600 px above to its resting place over 800 ms; returned unstarted.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, -600, 0);
        objectAnimator.setDuration(800);
        set.playTogether(objectAnimator);
        return set;
    }

    public static void    slideVerticalTo(View view, boolean hide, int duration, int distance) {
        AnimatorSet set = new AnimatorSet();
        // Unlike the slide-in methods, this moves away from rest: from 0 to +distance when hide is
        // true and to -distance otherwise, and the view stays there afterwards.
        final ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, 0, hide ? distance : -distance);
        objectAnimator.setDuration(duration);
        set.playTogether(objectAnimator);
        set.start();
    }

    public static AnimatorSet slideUpOut(View view, int height) {
        AnimatorSet set = new AnimatorSet();
        // Moves up by height px from rest over 250 ms, e.g. a height of 120 ends at -120; returned
        // unstarted.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_Y.propertyName, 0, -height);
        objectAnimator.setDuration(250);
        set.playTogether(objectAnimator);
        return set;
    }

    public static   void    shake (View view) {
        AnimatorSet set = new AnimatorSet();
        // The keyframes swing left and right with a shrinking amplitude of 50, 30, 20 and then 5
        // px, and end at 0, so the view is back in place after 500 ms.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_X.propertyName, -50, 50, -30, 30, -20, 20, -5, 5, 0);
        objectAnimator.setDuration(500);
        set.playTogether(objectAnimator);
        set.start();
    }

    public static   void    shakeSmall (View view, int duration) {
        AnimatorSet set = new AnimatorSet();
        // A smaller version of shake, with swings of 25 and then 15 px, over the caller's
        // duration.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.TRANSLATION_X.propertyName, -25, 25, -15, 15, 0);
        objectAnimator.setDuration(duration);
        set.playTogether(objectAnimator);
        set.start();
    }

    public static void    animateVisibility(View view, boolean visible){
        animateFadeSlide(view, visible);
    }

    private static void animateFadeSlide(final View view, boolean visible) {

        if(visible){
            // The view must be VISIBLE before the fade-in runs, or nothing would be seen.
            // setListener(null) drops the GONE listener that an earlier hide left on the view's
            // ViewPropertyAnimator, which would otherwise hide the view again when this animation
            // ends.
            view.setVisibility(View.VISIBLE);
            view.animate().translationY(0).alpha(1).setListener(null);
        }else{
            // Slides down by the view's own height while fading out, then sets GONE so the view
            // stops taking layout space. Uses the animator's default duration.
            view.animate().translationY(view.getHeight()).alpha(0).setListener(new DeliveryAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }

    }

    public static AnimatorSet    blinkTextColor(TextView view, Context context, int colorId) {
        AnimatorSet set = new AnimatorSet();
        // Both ends of the colour animation are the same colour, so the text is held at colorId
        // for 2500 ms while the alpha rises from 0.30 to 1 during the first 600 ms; returned
        // unstarted.
        final Animator objectAnimator =
                ObjectAnimator.ofObject(view, Properties.TEXT_COLOR.propertyName, new ArgbEvaluator(),
                        ContextCompat.getColor(context, colorId), ContextCompat.getColor(context, colorId))
                        .setDuration(2500);

        set.playTogether(fadeInAlpha(view, 600), objectAnimator);
        return set;
    }

    public static AnimatorSet fadeInSet(View view, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeInAlpha(view, duration));
        return set;
    }

    public static AnimatorSet fadeOutSet(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOutAlpha(view));
        return set;
    }

    private static ObjectAnimator fadeInAlpha(View view, int duration) {
        // Starts at alpha 0.30, not 0, so the view is never fully transparent when the fade
        // begins.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.ALPHA.propertyName, 0.30f, 1f);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    private static ObjectAnimator fadeOutAlpha(View view) {
        // A fixed 200 ms fade to fully transparent; the view's visibility is left unchanged.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, Properties.ALPHA.propertyName, 1f, 0f);
        objectAnimator.setDuration(200);
        return objectAnimator;
    }

    public static void crossFadeWithListener(final View to, final View from, int duration) {
        // The incoming view is made VISIBLE at alpha 0 before either fade starts, so both views
        // are on screen while they cross.
        to.setAlpha(0f);
        to.setVisibility(View.VISIBLE);
        // The outgoing view fades over duration plus 1.1 times duration, e.g. 300 ms becomes 630
        // ms, so it outlasts the 300 ms fade-in and becomes GONE only when its own fade ends. The
        // incoming view is the first argument.
        from.animate()
                .alpha(0f)
                .setDuration((long) (duration + duration * 1.1))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        from.setVisibility(View.GONE);
                    }
                });
        // setListener(null) drops any listener left on this view's animator by an earlier call,
        // which could otherwise make it GONE when this fade ends.
        to.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);
    }

    //region List items and counters

    /**
     * Slides a list row in from below when the list scrolls down (from above otherwise) while it
     * fades in.
     */
    public static void animateItem(View view, boolean scrollingDown, int duration) {
        // E.g. scrollingDown true with 300 ms moves translationY from 200 to 0 while alpha goes
        // from 0 to 1, both using the ease-in-out interpolator from createFloatAnimator.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                createFloatAnimator(view, Properties.TRANSLATION_Y, scrollingDown ? 200 : -200, 0, duration),
                createFloatAnimator(view, Properties.ALPHA, 0, 1, duration));
        set.start();
    }

    /**
     * Fades the view out and shrinks it a little. Returned unstarted.
     */
    public static AnimatorSet createHideAnimation(View view) {
        AnimatorSet set = new AnimatorSet();
        // All three parts last 200 ms, the same as fadeOutAlpha, so they end together at alpha 0
        // and 80% size; neither visibility nor scale is restored afterwards.
        set.playTogether(fadeOutAlpha(view),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f).setDuration(200),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f).setDuration(200));
        return set;
    }

    /**
     * Shakes the view sideways to tell that a limit was reached.
     */
    public static void animateLimitReached(View view, int duration) {
        shakeSmall(view, duration);
    }

    /**
     * Turns the text colour of the view to the given colour over 600 ms. Returned unstarted.
     */
    public static AnimatorSet createColorAnimator(TextView view, Context context, int colorId) {
        AnimatorSet set = new AnimatorSet();
        // Starts from the view's current text colour, so repeated calls animate from whatever
        // colour is showing at that moment.
        final Animator objectAnimator =
                ObjectAnimator.ofObject(view, Properties.TEXT_COLOR.propertyName, new ArgbEvaluator(),
                        view.getCurrentTextColor(), ContextCompat.getColor(context, colorId))
                        .setDuration(600);
        set.playTogether(objectAnimator);
        return set;
    }

    /**
     * Grows the view a little and brings it back, to mark a changed value. Returned unstarted.
     */
    public static AnimatorSet createUpdateAnimator(View view, int duration) {
        AnimatorSet set = new AnimatorSet();
        // Keyframes go 1 to 1.3 to 1 on both axes, so the view is back at its normal size when the
        // duration ends.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f).setDuration(duration),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f).setDuration(duration));
        return set;
    }
    //endregion


}

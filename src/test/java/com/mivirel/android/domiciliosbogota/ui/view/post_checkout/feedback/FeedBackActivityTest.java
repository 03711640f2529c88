/*
 * Places an order, then opens FeedBackActivity directly with the extras set below, rates both
 * category bars, writes a comment and sends it. Confirming the alert dialog that appears must
 * finish the screen with RESULT_OK. The test then opens MenuActivity for the same establishment,
 * switches to its comments tab and expects the comment there. The comment therefore has to go
 * through the backend and come back.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rate an order: the rating screen, opened with the extras the order history puts, takes
 * a star rating per category and a comment; after "thanks" it closes with RESULT_OK, and the
 * rating reaches the stand-in, where it shows among the establishment's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends BackendTestBase {

    @Test
    public void ratingIsSentAndShowsAmongTheComments() throws Exception {
        Activity post = MenuSteps.placeOrder();
        Bundle extras = new Bundle();
        extras.putInt("ESTABLISHMENT_ID", MenuSteps.NAPOLI);
        extras.putString("ESTABLISHMENT_NAME", "Pizzería Napoli");
        // The stand-in numbers its first order 9001 (shown as D9001).
        extras.putInt("ORDER_ID", 9001);
        // The session user's id is a string, so it is parsed into the int extra.
        extras.putInt("USER_ID", Integer.parseInt(((DeliveryApplication) post.getApplication()).getSessionUser().getId()));
        // Started from the post-checkout screen with request code 1, so follow moves from that
        // screen to the rating screen.
        FeedBackActivity.startForResult(post, extras, 1);
        Activity feedback = AppLauncher.follow(post, 10000, 300, false);
        // The test waits for the send button to exist before searching the window for rating bars.
        AppLauncher.idleUntil(() -> feedback.findViewById(R.id.btn_send_feedback) != null, 10000);

        List<RatingBar> bars = new ArrayList<>();
        collectRatingBars(feedback.getWindow().getDecorView(), bars);
        // Exactly two rating bars must be found in the whole window, one per category.
        assertEquals(2, bars.size());
        for (RatingBar bar : bars) {
            for (int star = 0; star < 4; star++) {
                // Four DPAD_RIGHT key presses per bar raise it by four key increments, the way a
                // keypad user would.
                bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            }
        }
        ((TextView) feedback.findViewById(R.id.comment_feedback_et)).setText("Muy buena pizza");
        feedback.findViewById(R.id.btn_send_feedback).performClick();
        // A condition that never holds makes this a fixed pause, letting the send complete and the
        // dialog appear.
        AppLauncher.idleUntil(() -> false, 1500);

        AlertDialog thanks = null;
        // Every shown dialog is scanned and the last one still showing as an AlertDialog is kept,
        // so dialogs already closed are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                thanks = (AlertDialog) dialog;
            }
        }
        assertNotNull(thanks);
        // Pressing the positive button is what must lead the screen to finish with RESULT_OK.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppLauncher.idleUntil(feedback::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());

        Bundle bundle = new Bundle();
        bundle.putInt("establishmentId", MenuSteps.NAPOLI);
        bundle.putString("openFrom", "Restaurantes");
        // The menu takes its own keys, establishmentId and openFrom, and is started from the
        // finishing rating screen with request code 5.
        MenuActivity.startForResult(feedback, bundle, 5);
        Activity menu = AppLauncher.follow(feedback, 10000, 300, false);
        AppLauncher.idleUntil(() -> AppLauncher.findByText(menu.getWindow().getDecorView(), "Comentarios") != null, 20000);
        ((View) AppLauncher.findByText(menu.getWindow().getDecorView(), "Comentarios").getParent()).performClick();
        View comments = menu.findViewById(R.id.menu_comments_rv);
        assertTrue(AppLauncher.idleUntil(() -> AppLauncher.findByText(comments, "Muy buena pizza") != null, 20000));
        // The pager's current index must be 1 after the click.
        assertEquals(1, ((ViewPager) menu.findViewById(R.id.tab_view_pager)).getCurrentItem());
    }

    /**
     * Walks the tree depth-first and adds every RatingBar to out in child order, without looking
     * inside a RatingBar.
     */
    private static void collectRatingBars(View view, List<RatingBar> out) {
        if (view instanceof RatingBar) {
            out.add((RatingBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRatingBars(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

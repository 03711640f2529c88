/*
 * Decides on each call whether to show a three-button rate-the-app dialog, and builds that dialog.
 * maybePromptRating checks the session's remember-me flag and stored version and shows the dialog
 * when both allow it. It then calls clearLocalStorage on the same SessionInteractor every time.
 * The dialog's buttons either open the store page, just close, or call clearPreferences before
 * closing.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;

public class AppRater {
    public static void maybePromptRating(final Context context,
                                         final SessionInteractor sessionInteractor) {
        // The dialog appears only when remember-me is off and the stored version is a multiple of
        // 3. For example, versions 0, 3 and 6 prompt, while 4 does not.
        if(!sessionInteractor.isRememberMe() && sessionInteractor.getStoredVersion()%3==0) {
            showRatingDialog(context, sessionInteractor);
        }
        // This runs on every call, whether or not the dialog was shown. show() does not block, so
        // this happens while the dialog is still open.
        sessionInteractor.clearLocalStorage();
    }

    private static void showRatingDialog(final Context context, final
                                         SessionInteractor sessionInteractor) {
        // Declared final so the button listeners below can close it; all three share this one
        // instance.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_app, null);
        Button rateNowButton = (Button) view.findViewById(R.id.rate_us_now_btn);
        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app's listing through a market: URI, and the dialog is dismissed only
                // after startActivity returns.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("market://details?id=com" +
                                ".clickdelivery.android.adomicilioya")));
                dialog.dismiss();
            }
        });

        Button rateNotYetButton = (Button) view.findViewById(R.id.rate_us_not_yet_btn);
        rateNotYetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button rateNeverButton = (Button) view.findViewById(R.id.rate_us_never_btn);
        rateNeverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button touches stored state before closing; the not-yet button leaves
                // it unchanged.
                sessionInteractor.clearPreferences();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}

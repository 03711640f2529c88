/*
 * Builds and shows a long-duration Snackbar with two lines: the main text at the standard size and
 * the auxiliary text beneath it at the small size, with an icon on the left. The bar gets the
 * given background colour and is moved to the top of its parent with margins. A tap dismisses it
 * unless a click listener is passed.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;

public class DeliverySnackBar {

    public static void show(String mainString, String auxString, @ColorRes int color, View view, Context context) {

        // Passing a null listener makes a tap dismiss the bar.
        DeliverySnackBar.showWithClickListener(mainString, auxString, color, view, context, null);

    }

    public static void showWithClickListener(String mainString, String auxString, @ColorRes int color, View view, Context context, View.OnClickListener onClickListener) {
        final int normal = context.getResources().getDimensionPixelSize(R.dimen.standard_text_size);
        final int small = context.getResources().getDimensionPixelSize(R.dimen.small_text_size);

        SpannableString s = new SpannableString(mainString);
        // Each part gets its size span before they are joined, so the newline between them carries
        // no size span.
        s.setSpan(new AbsoluteSizeSpan(normal), 0, mainString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString s2 = new SpannableString(auxString);
        s2.setSpan(new AbsoluteSizeSpan(small), 0, auxString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        Snackbar snackbar = Snackbar.make(view, TextUtils.concat(s, "\n", s2), Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_domicilios_snack, 0, 0, 0);
        textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        // Raises the line limit to four so both parts still fit when they wrap.
        textView.setMaxLines(4);

        snackbarView.setBackgroundColor(ContextCompat.getColor(context, color));

        // The cast assumes FrameLayout params; any other LayoutParams type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        final int margin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        params.setMargins(margin, context.getResources().getDimensionPixelSize(R.dimen.large_vertical_margin), margin, 0);
        snackbarView.setLayoutParams(params);

        if (onClickListener == null) {
            snackbarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // snackbar is captured from the enclosing method; Java allows this because it
                    // is never reassigned.
                    snackbar.dismiss();
                }
            });
        } else {
            snackbarView.setOnClickListener(onClickListener);
        }

        snackbar.show();
    }
}

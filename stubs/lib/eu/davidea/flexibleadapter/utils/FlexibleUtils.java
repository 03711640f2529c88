/*
 * Stand-in for eu.davidea.flexibleadapter.utils.FlexibleUtils (FlexibleAdapter 5.0.x API; the
 * only served release, 5.1.0, is built on AndroidX).
 */
package eu.davidea.flexibleadapter.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text helpers for filtered lists.
 */
public final class FlexibleUtils {

    private FlexibleUtils() {
    }

    /**
     * Shows the text with each occurrence of the constraint (ignoring case) in bold and the given
     * colour; without a match, or with an empty constraint, the plain text.
     */
    public static void highlightText(TextView textView, String originalText, String constraint, int color) {
        if (originalText == null) {
            originalText = "";
        }
        if (constraint == null || constraint.isEmpty()) {
            textView.setText(originalText, TextView.BufferType.NORMAL);
            return;
        }
        String lowerText = originalText.toLowerCase(Locale.getDefault());
        String lowerConstraint = constraint.toLowerCase(Locale.getDefault());
        int start = lowerText.indexOf(lowerConstraint);
        if (start == -1) {
            textView.setText(originalText, TextView.BufferType.NORMAL);
            return;
        }
        SpannableString text = new SpannableString(originalText);
        while (start != -1) {
            int end = start + lowerConstraint.length();
            text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerConstraint, end);
        }
        textView.setText(text, TextView.BufferType.SPANNABLE);
    }
}

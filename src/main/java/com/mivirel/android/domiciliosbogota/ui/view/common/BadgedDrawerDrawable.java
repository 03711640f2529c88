/*
 * Draws the standard navigation-drawer toggle icon in white. When the count given at construction
 * is positive, it also overlays a filled circle with the count centered in it. Every size and
 * position is read from dimension resources on each draw, so the badge's placement is set through
 * resources.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

import com.mivirel.android.adomicilioya.R;

public class BadgedDrawerDrawable extends DrawerArrowDrawable {
    /**
     * This is the number shown on the badge; zero or a negative value draws no badge.
     */
    private int badgeCount;
    private Context context;

    public BadgedDrawerDrawable(Context context, int badgeCount) {
        super(context);
        this.context = context;
        this.badgeCount = badgeCount;
        setColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public void draw(Canvas canvas) {
        // The icon is drawn first so the badge paints on top of it.
        super.draw(canvas);
        if (badgeCount > 0) {
            String count;
            // Counts above 99 use a fixed two-character label: 150 draws "+9", while 42 draws
            // "42".
            if (badgeCount > 99) {
                count = "+9";
            } else {
                count = String.valueOf(badgeCount);
            }
            // you could create these Paint objects elsewhere to increase efficiency
            Paint badgeText = new Paint();
            Paint circlePaint = new Paint();

            badgeText.setColor(Color.WHITE);
            badgeText.setAntiAlias(true);
            badgeText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.medium_text_size));
            // Center alignment makes x the text's horizontal midpoint, matching the circle's
            // center x.
            badgeText.setTextAlign(Paint.Align.CENTER);

            Rect r = new Rect();
            badgeText.getTextBounds(count, 0, count.length(), r);

            int bubbleRadius = 0;
            // The radius depends on label length: 7 gets the single-number radius, while 42 or any
            // count above 99 gets the double one.
            if(count.length()>1) {
                bubbleRadius = context.getResources().getDimensionPixelSize(R.dimen.bubble_radius_double_number);
            } else {
                bubbleRadius = context.getResources().getDimensionPixelSize(R.dimen.bubble_radius_single_number);
            }
            int x = context.getResources().getDimensionPixelSize(R.dimen.hamburguer_notification_x);
            int y = context.getResources().getDimensionPixelSize(R.dimen.hamburguer_notification_y);
            int bubbleY = context.getResources().getDimensionPixelSize(R.dimen.bubble_y);

            circlePaint.setColor(context.getResources().getColor(R.color.blue_primary)); // the circle background color
            circlePaint.setAntiAlias(true);
            canvas.drawCircle(x, bubbleY, bubbleRadius, circlePaint);
            // Here y is the text baseline, separate from bubbleY, which is the circle's center.
            // How the text sits vertically in the circle therefore depends on those two resource
            // values.
            canvas.drawText(count, x, y, badgeText);
        }
    }
}

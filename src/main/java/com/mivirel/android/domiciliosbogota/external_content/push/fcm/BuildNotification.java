/*
 * Turns a raw push payload string into a system notification. The payload is parsed into a
 * PushNotificationBaseResponseDto for the alert text and status, and the unparsed string goes into
 * a PendingIntent that opens ExternalContentActivity. Chat-status pushes share one fixed
 * notification id, so each new chat message replaces the previous one, while other pushes take
 * fresh ids from NotificationID and stack. Colour, category and large icon are added only on
 * Lollipop and later, where the small icon also switches to a dedicated drawable.
 */
package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.ParserToPojo;
import com.mivirel.android.domiciliosbogota.model.dto.push.PushNotificationBaseResponseDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity;

public class BuildNotification {

    public static void showNotification(String intentData, Context context) {
        PushNotificationBaseResponseDto pushNotificationBaseResponseDto = ParserToPojo.parseNotifications(intentData);

        // createContentIntent runs here, before the notification id is chosen below, and both draw
        // from the same NotificationID counter. In a fresh process the first non-chat push gets
        // request code 1 and notification id 2.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
            .setAutoCancel(true)
            .setContentText(pushNotificationBaseResponseDto.getAlert())
            .setSound(getNotificationSound())
            .setSmallIcon(getNotificationIcon())
            .setContentIntent(createContentIntent(intentData, context));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(context.getResources().getColor(R.color.coral_pink))
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }

        final int notificationId;

        // The fixed id 999 makes notify replace a chat notification that is already showing
        // instead of adding another one.
        if (pushNotificationBaseResponseDto.getStatus() == PostCheckoutType.CHAT) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotificationBaseResponseDto.getAlert()));
            builder.setContentTitle("Chat");
            notificationId = 999;
        } else {
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotificationBaseResponseDto.getAlert()));
            notificationId = NotificationID.next();
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }


    /**
     * Each notification gets its own request code, so its PendingIntent keeps its own
     * NOTIFICATION_DATA instead of sharing one with later payloads.
     */
    private static PendingIntent createContentIntent(String data, Context context) {
        Intent intent = new Intent(context, ExternalContentActivity.class);
        intent.putExtra("NOTIFICATION_DATA", data);
        // CLEAR_TOP removes activities above an existing ExternalContentActivity in its task, so a
        // tap lands on that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return PendingIntent.getActivity(context, NotificationID.next(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static Uri getNotificationSound() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Lollipop and later get a separate small-icon drawable; older versions fall back to the
     * launcher icon.
     */
    private static int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notification;
        }
        return R.mipmap.ic_launcher;
    }
}

/*
 * Turns push notification JSON strings into response objects with Gson, one static method for each
 * target type.
 */
package com.mivirel.android.domiciliosbogota.model.dto.builderDto;

import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.push.PushNotificationBaseResponseDto;
import com.google.gson.Gson;

/***
 * Class used to parse values
 */
public class ParserToPojo {

    public static PushNotificationBaseResponseDto parseNotifications(String message) {

        // Creates a new Gson on each call; null or empty input yields null, and malformed JSON
        // throws JsonSyntaxException.
        return new Gson().fromJson(message, PushNotificationBaseResponseDto.class);

    }


    public static InternalPushResponseDto parseNotificationType(String message) {

        return new Gson().fromJson(message, InternalPushResponseDto.class);

    }


}

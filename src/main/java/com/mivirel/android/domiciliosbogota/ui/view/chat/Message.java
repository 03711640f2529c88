/*
 * Chat message record with no setters, built from server payloads or from local input. isUser
 * marks messages from the customer side, and ClickDeliveryChatController reads the image URL only
 * when hasImage is true.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

import java.util.Date;

public class Message {

    private String id;
    private String userName;
    private String text;
    private Date date;
    private boolean isUser;
    private boolean hasImage;
    private String imageUrl;

    public Message(String id, String userName, String text, Date date, boolean isUser, boolean hasImage) {
        this.id = id;
        this.userName = userName;
        this.text = text;
        this.date = date;
        this.isUser = isUser;
        this.hasImage = hasImage;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }

    public boolean hasImage() {
        return hasImage;
    }

    public boolean isUser() {
        return isUser;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

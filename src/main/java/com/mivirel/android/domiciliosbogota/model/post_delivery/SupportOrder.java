/*
 * Mutable Serializable copy of an order's support agent, holding the same two values as
 * SupportOrderDto but with setters; both stay null until set.
 */
package com.mivirel.android.domiciliosbogota.model.post_delivery;

import java.io.Serializable;

/**
 * Support contact of an order: the agent name and picture.
 */
public class SupportOrder implements Serializable {

    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

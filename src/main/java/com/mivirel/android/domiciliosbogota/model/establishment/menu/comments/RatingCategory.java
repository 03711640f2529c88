/*
 * Gson fills the title and average rating of one category from the comments reply; being
 * Serializable, it can be passed between Android components.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.comments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Average rating of the establishment in one category.
 */
public class RatingCategory implements Serializable {

    @SerializedName(value = "titulo")
    private String title;
    /**
     * A missing rating reads as 0.0f, not null.
     */
    @SerializedName(value = "calificacion")
    private float rating;

    public String getTitle() {
        return title;
    }

    public float getRating() {
        return rating;
    }

}

package com.mivirel.android.domiciliosbogota.model.establishment.menu.comments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of comments of an establishment, with the total count and the category ratings.
 */
public class EstablishmentCommentContainer {

    @SerializedName(value = "total")
    private int total;
    @SerializedName(value = "comentarios")
    private List<UserMessage> messages;
    @SerializedName(value = "categorias")
    private List<RatingCategory> ratingCategories;

    public int getTotal() {
        return total;
    }

    public List<UserMessage> getMessages() {
        return messages;
    }

    public List<RatingCategory> getRatingCategories() {
        return ratingCategories;
    }

}

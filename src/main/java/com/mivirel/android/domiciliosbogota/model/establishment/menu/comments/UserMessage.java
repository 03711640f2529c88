/*
 * Gson builds each comment of the establishment comments reply into one of these, with a nested
 * Response for the establishment's answer. No code sets the fields; getters return what Gson
 * stored.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.comments;

import com.google.gson.annotations.SerializedName;

/**
 * A comment of a user about an establishment, with the establishment response if any.
 */
public class UserMessage {

    @SerializedName(value = "usuario")
    private String username;
    @SerializedName(value = "comentario")
    private String comment;
    @SerializedName(value = "fecha")
    private String commentDate;
    @SerializedName(value = "imagen")
    private String image;
    /**
     * A missing rating reads as 0.0f, not null.
     */
    @SerializedName(value = "calificacion")
    private float rating;
    /**
     * Null when the reply carries no "respuesta" object.
     */
    @SerializedName(value = "respuesta")
    private Response response;
    /**
     * Boxed, so a missing order count stays null rather than 0.
     */
    @SerializedName(value = "pedidos")
    private Integer numberOfOrders;

    public String getUsername() {
        return username;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getImage() {
        return image;
    }

    public float getRating() {
        return rating;
    }

    public Response getResponse() {
        return response;
    }

    public Integer getNumberOfOrders() {
        return numberOfOrders;
    }

    /**
     * The establishment answer to a comment.
     */
    public static class Response {
        /**
         * Name under which the establishment answered.
         */
        @SerializedName(value = "nombre")
        private String name;
        @SerializedName(value = "comentario")
        private String comment;

        public String getName() {
            return name;
        }

        public String getComment() {
            return comment;
        }
    }

}

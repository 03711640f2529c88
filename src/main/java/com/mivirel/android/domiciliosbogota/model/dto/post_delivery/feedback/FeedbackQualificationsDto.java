/*
 * Holds one rating entry of a feedback submission: a category id, the rating given, the selected
 * option id and a free-text detail. Each is mapped to a Spanish JSON key.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackQualificationsDto {

    /**
     * The three numbers are primitive ints, so an unset one is 0, and Gson writes that 0 rather
     * than leaving the key out.
     */
    @SerializedName("categorias_calificacione_id")
    private int qualificationCategoryId;

    @SerializedName("calificacion")
    private int qualificationRating;

    @SerializedName("opciones_calificacione_id")
    private int qualificationOptionSelected;

    /**
     * Only this field can be null; with Gson's defaults, a null comment sends no "detalle" key at
     * all.
     */
    @SerializedName("detalle")
    private String comment;

    public int getQualificationCategoryId() {
        return qualificationCategoryId;
    }

    public void setQualificationCategoryId(int qualificationCategoryId) {
        this.qualificationCategoryId = qualificationCategoryId;
    }

    public int getQualificationRating() {
        return qualificationRating;
    }

    public void setQualificationRating(int qualificationRating) {
        this.qualificationRating = qualificationRating;
    }

    public int getQualificationOptionSelected() {
        return qualificationOptionSelected;
    }

    public void setQualificationOptionSelected(int qualificationOptionSelected) {
        this.qualificationOptionSelected = qualificationOptionSelected;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

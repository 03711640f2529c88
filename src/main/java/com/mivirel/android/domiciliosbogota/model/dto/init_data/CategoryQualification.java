/*
 * Carries one rating category as Gson reads it from JSON, together with a rating, a comment and a
 * selected option. The keys aplica_calificacion, categoria, obligatoria and opciones fill the
 * flag, name, required flag and option list. The fields id, rating, reasonComment and
 * optionSelected are read under their own names and can also be set later through setters. The
 * eight-argument constructor and clone() both pass every field, so a field added here has to be
 * added to both to be kept by a copy.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryQualification {
    @SerializedName(value = "aplica_calificacion")
    private boolean isQualificable;
    @SerializedName(value = "categoria")
    private String categoryName;
    private float rating = 0;
    private String reasonComment = "";
    private int id;
    @SerializedName(value = "obligatoria")
    private boolean required;
    @SerializedName(value = "opciones")
    private List<CategoriesQualificationInfo> categoriesQualificationInfo;
    /**
     * Same type as the entries of the options list, but held as a separate reference; nothing here
     * checks that it is one of those entries.
     */
    private CategoriesQualificationInfo optionSelected;

    /**
     * Assigns all eight fields directly, with no copies and no checks, so null lists or strings
     * are stored exactly as given.
     */
    public CategoryQualification(int id, String categoryName, boolean isQualificable, boolean required, List<CategoriesQualificationInfo> categoriesQualificationInfo, float rating,
                                 CategoriesQualificationInfo optionSelected, String reasonComment) {
        this.id = id;
        this.categoryName = categoryName;
        this.isQualificable = isQualificable;
        this.required = required;
        this.categoriesQualificationInfo = categoriesQualificationInfo;
        this.rating = rating;
        this.optionSelected = optionSelected;
        this.reasonComment = reasonComment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isQualificable() {
        return isQualificable;
    }

    public void setQualificable(boolean isQualificable) {
        this.isQualificable = isQualificable;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<CategoriesQualificationInfo> getCategoriesQualificationInfo() {
        return categoriesQualificationInfo;
    }

    public void setCategoriesQualificationInfo(List<CategoriesQualificationInfo> categoriesQualificationInfo) {
        this.categoriesQualificationInfo = categoriesQualificationInfo;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public CategoriesQualificationInfo getOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(CategoriesQualificationInfo optionSelected) {
        this.optionSelected = optionSelected;
    }

    public String getReasonComment() {
        return reasonComment;
    }

    public void setReasonComment(String reasonComment) {
        this.reasonComment = reasonComment;
    }

    /**
     * Builds a shallow copy through the full constructor. Numbers, flags and strings are
     * independent afterwards, but the options list and optionSelected are the same objects. Adding
     * to the copy's list, or changing fields of its selected option, also changes them for the
     * original. Replacing them with setters on the copy leaves the original alone.
     */
    public CategoryQualification clone() {
        return new CategoryQualification(id, categoryName, isQualificable, required, categoriesQualificationInfo
                , rating, optionSelected, reasonComment);
    }
}

/*
 * Maps a user object from JSON onto English-named fields through Gson's SerializedName
 * annotations, whose keys are Spanish. The id and email fields carry no annotation, so their own
 * names are the keys. It holds identity, Facebook link, authorization token, phone numbers,
 * profile image, language, current city and order count, each with a plain getter and setter and
 * no checks.
 */
package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.google.gson.annotations.SerializedName;

public class UserDto {

    private String id;
    @SerializedName("nombre")
    private String name;
    private String email;
    @SerializedName("documento")
    private String document;
    @SerializedName("facebook_userid")
    private String facebookUserId;
    @SerializedName("facebook_email")
    private String facebookEmail;
    @SerializedName("authorization_token")
    private String authorizationToken;
    @SerializedName("celular")
    private String mobileNumber;
    @SerializedName("telefono_fijo")
    private String landLine;
    @SerializedName("imagen")
    private String imageProfileUrl;
    @SerializedName("idioma")
    private String language;
    /**
     * Boxed Integer rather than int, so a missing or null "ciudad_actual_id" leaves null instead
     * of 0; unboxing it without a null check throws a NullPointerException.
     */
    @SerializedName("ciudad_actual_id")
    private Integer currentCityId;
    /**
     * Also boxed: null means the "pedidos" key was absent or null, which is not the same as zero
     * orders.
     */
    @SerializedName("pedidos")
    private Integer ordersCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public String getFacebookEmail() {
        return facebookEmail;
    }

    public void setFacebookEmail(String facebookEmail) {
        this.facebookEmail = facebookEmail;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public void setAuthorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getLandLine() {
        return landLine;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
    }

    public String getImageProfileUrl() {
        return imageProfileUrl;
    }

    public void setImageProfileUrl(String imageProfileUrl) {
        this.imageProfileUrl = imageProfileUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns null, not 0, when the response had no city id.
     */
    public Integer getCurrentCityId() {
        return currentCityId;
    }

    public void setCurrentCityId(Integer currentCityId) {
        this.currentCityId = currentCityId;
    }

    public Integer getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(Integer ordersCount) {
        this.ordersCount = ordersCount;
    }
}

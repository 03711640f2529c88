/*
 * Describes a stored user as an ORMLite entity: each annotated field becomes a column, and the
 * getters and setters simply read and write them. Email is the primary key, so saving a second
 * user with the same email addresses the same row. Facebook sign-in data sits beside the account
 * fields, with flags and encrypted values kept in their own columns.
 */
package com.mivirel.android.domiciliosbogota.model.user;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class User {

    /**
     * canBeNull = false makes the column NOT NULL, so a row with a null name, id or verifier is
     * rejected.
     */
    @DatabaseField(canBeNull = false)
    private String name;
    /**
     * id = true makes email the primary key, so queryForId and update match rows by email rather
     * than by the id field below.
     */
    @DatabaseField(id = true)
    private String email;
    /**
     * Despite its name this is not the table key; it is a plain required column.
     */
    @DatabaseField(canBeNull = false)
    private String id;
    @DatabaseField(canBeNull = false)
    private String verifier;
    @DatabaseField
    private String facebookId;
    /**
     * A primitive boolean is never null, so this constraint always holds, and a new User defaults
     * to false.
     */
    @DatabaseField(canBeNull = false)
    private boolean facebookUser;
    @DatabaseField
    private String document;
    @DatabaseField
    private String facebookEmail;
    @DatabaseField
    private String authorizationToken;
    @DatabaseField
    private String mobileNumber;
    @DatabaseField
    private String landLine;
    @DatabaseField
    private String imageProfileUrl;
    @DatabaseField
    private String language;
    /**
     * Boxed Integer columns, unlike the boolean, can be null, meaning no value is stored. Unboxing
     * a null one into an int throws NullPointerException.
     */
    @DatabaseField
    private Integer currentCityId;
    @DatabaseField
    private Integer orders;
    /**
     * LONG_STRING stores the value as a long text column rather than a bounded varchar. This field
     * alone has package access instead of private.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String passEncrypted;
    @DatabaseField
    private String tokenFBEncrypted;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerifier() {
        return verifier;
    }

    public void setVerifier(String verifier) {
        this.verifier = verifier;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public void setFacebookUser(boolean facebookUser) {
        this.facebookUser = facebookUser;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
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

    public Integer getCurrentCityId() {
        return currentCityId;
    }

    public void setCurrentCityId(Integer currentCityId) {
        this.currentCityId = currentCityId;
    }

    public Integer getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public String getPassEncrypted() {
        return passEncrypted;
    }

    public void setPassEncrypted(String passEncrypted) {
        this.passEncrypted = passEncrypted;
    }

    public String getTokenFBEncrypted() {
        return tokenFBEncrypted;
    }

    public void setTokenFBEncrypted(String tokenFBEncrypted) {
        this.tokenFBEncrypted = tokenFBEncrypted;
    }

}

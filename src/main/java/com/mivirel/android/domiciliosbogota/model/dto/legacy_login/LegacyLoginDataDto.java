/*
 * Holds the login data for the older login path: an email and a password string, or a Facebook
 * token, plus a flag saying whether the user logs in through Facebook. The password string is
 * stored as given; nothing here encrypts or checks it.
 */
package com.mivirel.android.domiciliosbogota.model.dto.legacy_login;

public class LegacyLoginDataDto {

    private String email;
    private String passwordEncrypt;
    private String facebookToken;
    private boolean isFacebookUser;

    /**
     * Stores each argument as given with no checks, so null strings are accepted and kept.
     */
    public LegacyLoginDataDto(String email, String passwordEncrypt, String facebookToken, boolean isFacebookUser) {
        this.email = email;
        this.passwordEncrypt = passwordEncrypt;
        this.facebookToken = facebookToken;
        this.isFacebookUser = isFacebookUser;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPasswordEncrypt() {
        return passwordEncrypt;
    }

    public void setPasswordEncrypt(String passwordEncrypt) {
        this.passwordEncrypt = passwordEncrypt;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public boolean isFacebookUser() {
        return isFacebookUser;
    }

    /**
     * Writes the isFacebookUser field; its getter is isFacebookUser(), not getFacebookUser().
     */
    public void setFacebookUser(boolean facebookUser) {
        isFacebookUser = facebookUser;
    }
}

/*
 * Builds the new-user block of a guest order in one constructor call, and Gson then writes it
 * under the Spanish keys. The constructor stores each argument as given and checks none of them,
 * so the caller must encrypt the password before passing it in.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * New user created together with a guest order. The password is already encrypted.
 */
public class CreateInfoUserDto {

    /**
     * Boxed, so the constructor accepts a null city id and it stays null.
     */
    @SerializedName(value = "ciudad_id")
    private Integer cityId;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "nombre")
    private String fullName;
    @SerializedName(value = "password")
    private String password;

    /**
     * Argument order is city, email, full name, password. The last three are all Strings, so
     * swapping any two of them still compiles.
     */
    public CreateInfoUserDto(Integer cityId, String email, String fullName, String password) {
        this.cityId = cityId;
        this.email = email;
        this.fullName = fullName;
        this.password = password;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}

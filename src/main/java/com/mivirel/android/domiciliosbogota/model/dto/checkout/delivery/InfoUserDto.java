/*
 * User block of an order: user id, phone, recipient data and an address that is either an existing
 * one or a new one. The constructor and setInfoAddressDto sort the address map by whether it holds
 * a non-null value under BuilderDeliveryDto.ADDRESS_ID_CHECKOUT. A map with one goes to
 * info_direccion with that value copied to direccion_id; a map without one goes to Direccione as a
 * new address.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@SuppressWarnings("InstantiationOfUtilityClass")
public class InfoUserDto {
    @SerializedName(value = "telefono")
    private String telephone;

    @SerializedName(value = "info_direccion")
    private HashMap<String,String> infoAddressDto;
    @SerializedName(value = "usuario_id")
    private String userId;
    @SerializedName(value = "direccion_id")
    private String addressId;
    @SerializedName(value = "Recibe")
    private HashMap<String,String> receiveData;
    @SerializedName(value = "Direccione")
    private HashMap<String, String> infoNewAddressDto;

    public InfoUserDto(String userId, HashMap<String, String> infoAddressDto,HashMap<String, String> receiveData) {
        this.userId = userId;
        // A null map sets neither address field, so no address keys are written.
        if (infoAddressDto != null){
            // For example, a map whose ADDRESS_ID_CHECKOUT entry is "15" sets addressId to "15"
            // and keeps the whole map as infoAddressDto.
            if (infoAddressDto.get(BuilderDeliveryDto.ADDRESS_ID_CHECKOUT) != null){
                this.addressId = infoAddressDto.get(BuilderDeliveryDto.ADDRESS_ID_CHECKOUT);
                this.infoAddressDto = infoAddressDto;
            }else{
                this.infoNewAddressDto = infoAddressDto;
            }
        }

        this.receiveData = receiveData;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public HashMap<String,String> getReceiveData() {
        return receiveData;
    }

    public void setReceiveData(HashMap<String,String> receiveData) {
        this.receiveData = receiveData;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public HashMap<String,String> getInfoAddressDto() {
        return infoAddressDto;
    }

    /**
     * Unlike the constructor, it has no null check and throws on a null map; it also leaves the
     * other address field untouched, so an instance that already holds the other kind ends up with
     * both set.
     */
    public void setInfoAddressDto(HashMap<String,String> infoAddressDto) {
        if (infoAddressDto.get(BuilderDeliveryDto.ADDRESS_ID_CHECKOUT) != null){
            this.addressId = infoAddressDto.get(BuilderDeliveryDto.ADDRESS_ID_CHECKOUT);
            this.infoAddressDto = infoAddressDto;
        }else{
            this.infoNewAddressDto = infoAddressDto;
        }
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public HashMap<String, String> getInfoNewAddressDto() {
        return infoNewAddressDto;
    }
}

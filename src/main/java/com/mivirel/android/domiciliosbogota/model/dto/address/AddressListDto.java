package com.mivirel.android.domiciliosbogota.model.dto.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Saved addresses of the user, under "data". Null when the key is missing.
 */
public class AddressListDto {

    @SerializedName(value = "data")
    private List<AddressDto> addressDataList;

    public List<AddressDto> getAddressDataList() {
        return addressDataList;
    }

    public void setAddressDataList(List<AddressDto> addressDataList) {
        this.addressDataList = addressDataList;
    }

}

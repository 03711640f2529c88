package com.mivirel.android.domiciliosbogota.model.credit_cards;

import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.SecurityUtils;
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A card of the user: saved ones come from the server; a new one holds its number encrypted with
 * the app's public key.
 */
public class CreditCard {

    private static final String TAG = CreditCard.class.getSimpleName();

    @SerializedName(value = "id")
    private Long id;
    @SerializedName(value = "alias")
    private String alias;
    @SerializedName(value = "marca")
    private String brand;
    @SerializedName(value = "CampaniaBanco")
    private List<BankCampaign> bankCampaigns;
    private transient String encryptedCardNumber;

    public Long getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBrand() {
        return brand;
    }

    public List<BankCampaign> getBankCampaigns() {
        return bankCampaigns;
    }

    public String getEncryptedCardNumber() {
        return encryptedCardNumber;
    }

    /**
     * Encrypts the number with the public key of the file provider. On failure the encrypted
     * number stays as it was.
     */
    public void setCardNumber(String cardNumber, FileProvider fileProvider) {
        try {
            encryptedCardNumber = SecurityUtils.encryptWithKeyStream(cardNumber, fileProvider.openPublicKeyStream());
        } catch (Exception e) {
            Log.error(TAG, "The card number could not be encrypted", e);
        }
    }
}

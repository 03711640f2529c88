/*
 * Holds seven install-related strings sent as the info_campaign block of an order, both at the top
 * of the flat DeliveryDto and inside DoDeliveryDto. None of the fields has @SerializedName, so
 * Gson uses the Java field names, such as installAdgroup or installTrackerToken, as the JSON keys.
 * Renaming any field therefore changes what the server receives, even though no other code in
 * these classes refers to the names.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

@SuppressWarnings({"WeakerAccess", "ALL"})
public class InfoCampaignDto {

    private String installAdgroup;

    private String installCampaign;

    private String installClickLabel;

    private String installCreative;

    private String installNetwork;

    private String installTrackerName;

    private String installTrackerToken;


    // Arguments map to fields in declaration order; all are Strings, so passing them in another
    // order compiles but sends values under the wrong keys, and null values are stored as given.
    public InfoCampaignDto(String installAdgroup, String installCampaign, String installClickLabel, String installCreative, String installNetwork, String installTrackerName, String installTrackerToken) {
        this.installAdgroup = installAdgroup;
        this.installCampaign = installCampaign;
        this.installClickLabel = installClickLabel;
        this.installCreative = installCreative;
        this.installNetwork = installNetwork;
        this.installTrackerName = installTrackerName;
        this.installTrackerToken = installTrackerToken;
    }

    public String getInstallAdgroup() {
        return installAdgroup;
    }

    public void setInstallAdgroup(String installAdgroup) {
        this.installAdgroup = installAdgroup;
    }

    public String getInstallCampaign() {
        return installCampaign;
    }

    public void setInstallCampaign(String installCampaign) {
        this.installCampaign = installCampaign;
    }

    public String getInstallClickLabel() {
        return installClickLabel;
    }

    public void setInstallClickLabel(String installClickLabel) {
        this.installClickLabel = installClickLabel;
    }

    public String getInstallCreative() {
        return installCreative;
    }

    public void setInstallCreative(String installCreative) {
        this.installCreative = installCreative;
    }

    public String getInstallNetwork() {
        return installNetwork;
    }

    public void setInstallNetwork(String installNetwork) {
        this.installNetwork = installNetwork;
    }

    public String getInstallTrackerName() {
        return installTrackerName;
    }

    public void setInstallTrackerName(String installTrackerName) {
        this.installTrackerName = installTrackerName;
    }

    public String getInstallTrackerToken() {
        return installTrackerToken;
    }

    public void setInstallTrackerToken(String installTrackerToken) {
        this.installTrackerToken = installTrackerToken;
    }
}

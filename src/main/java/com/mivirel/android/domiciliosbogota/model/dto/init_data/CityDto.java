/*
 * Describes one city's configuration as Gson reads it from a JSON object: contact numbers,
 * tracking identifiers, locale, timezone, currency, legal texts, the address layout and the rating
 * categories. Each @SerializedName maps a differently named JSON key onto a field. The unannotated
 * fields id, playstore, location and timezone are read under their own names. Nested objects are
 * parsed into PlayStore, CurrencyDto, GeolocationStructure and lists of VisualComponentDto and
 * CategoryQualification. The class only stores values, and each getter returns exactly what was
 * parsed or set, including null for any key the JSON lacks.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityDto {
    private String id;
    @SerializedName(value = "pais_id")
    private String countryId;
    @SerializedName(value = "country_code")
    private String countryCode;
    @SerializedName(value = "callcenter")
    private String callcenterPhoneNumber;

    @SerializedName(value = "facebook_conversion_id")
    private String facebookConversionId;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a map for an
     * object, a list for an array, a Double for any number, a String or a Boolean. Callers must
     * check the runtime type before casting.
     */
    @SerializedName(value = "google_remarketing")
    private Object googleRemarketing;
    @SerializedName(value = "gosquared")
    private String goSquaredId;
    @SerializedName(value = "i18n")
    private String locale;
    /**
     * Unannotated, so Gson reads it from the key playstore into a PlayStore holding version, level
     * and url.
     */
    private PlayStore playstore;
    private String location;
    @SerializedName(value = "moneda")
    private String currencyName;
    /**
     * currencyName and currency come from two separate keys, moneda and the capitalised Currency.
     * Gson matches keys case-sensitively, so a lowercase currency key would leave this field null.
     */
    @SerializedName(value = "Currency")
    private CurrencyDto currency;
    /**
     * Each element is one VisualComponentDto, kept in JSON array order; a missing key gives null
     * rather than an empty list.
     */
    @SerializedName(value = "estructura_direccion")
    private List<VisualComponentDto> addressStructure;
    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "indicativo")
    private String conutryPhoneCode;
    @SerializedName(value = "telefono")
    private String phoneNumber;
    /**
     * Boxed Boolean, so there are three states: true, false, and null when the key is absent.
     * Unboxing a null getInactive() in a condition throws NullPointerException.
     */
    @SerializedName(value = "inactivo")
    private Boolean inactive;
    @SerializedName(value = "domain")
    private String webDomain;
    @SerializedName(value = "ubicacion_default_txt")
    private String defaultLocation;
    /**
     * Read from the key timezone as plain text; nothing here parses or validates it.
     */
    private String timezone;

    @SerializedName(value = "estructura_geolocalizacion")
    private GeolocationStructure geolocationStructure;
    @SerializedName(value = "terminos_condiciones")
    private String termsAndConditions;

    @SerializedName(value = "politica_privacidad")
    private String privacyPolicy;
    @SerializedName(value = "oficina_id")
    private String officeId;

    @SerializedName(value = "marca")
    private String brand;
    /**
     * Each element is a CategoryQualification read with the keys that class declares, including
     * its option list.
     */
    @SerializedName(value = "categorias_calificaciones")
    private List<CategoryQualification> categoryQualifications;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConutryPhoneCode() {
        return conutryPhoneCode;
    }

    public void setConutryPhoneCode(String conutryPhoneCode) {
        this.conutryPhoneCode = conutryPhoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Boolean getInactive() {
        return inactive;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public String getWebDomain() {
        return webDomain;
    }

    public void setWebDomain(String webDomain) {
        this.webDomain = webDomain;
    }

    public String getCallcenterPhoneNumber() {
        return callcenterPhoneNumber;
    }

    public void setCallcenterPhoneNumber(String callcenterPhoneNumber) {
        this.callcenterPhoneNumber = callcenterPhoneNumber;
    }

    public Object getGoogleRemarketing() {
        return googleRemarketing;
    }

    public void setGoogleRemarketing(Object googleRemarketing) {
        this.googleRemarketing = googleRemarketing;
    }

    public String getFacebookConversionId() {
        return facebookConversionId;
    }

    public void setFacebookConversionId(String facebookConversionId) {
        this.facebookConversionId = facebookConversionId;
    }

    public String getGoSquaredId() {
        return goSquaredId;
    }

    public void setGoSquaredId(String goSquaredId) {
        this.goSquaredId = goSquaredId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public PlayStore getPlaystore() {
        return playstore;
    }

    public void setPlaystore(PlayStore playstore) {
        this.playstore = playstore;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public CurrencyDto getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyDto currency) {
        this.currency = currency;
    }

    /**
     * Returns the parsed list itself, not a copy, so edits by callers change this object's address
     * structure.
     */
    public List<VisualComponentDto> getAddressStructure() {
        return addressStructure;
    }

    public void setAddressStructure(List<VisualComponentDto> addressStructure) {
        this.addressStructure = addressStructure;
    }

    public String getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(String defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public GeolocationStructure getGeolocationStructure() {
        return geolocationStructure;
    }

    public void setGeolocationStructure(GeolocationStructure geolocationStructure) {
        this.geolocationStructure = geolocationStructure;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Returns the stored list itself, so callers that change a CategoryQualification in it change
     * it for every other holder of this CityDto.
     */
    public List<CategoryQualification> getCategoryQualifications() {
        return categoryQualifications;
    }

    public void setCategoryQualifications(List<CategoryQualification> categoryQualifications) {
        this.categoryQualifications = categoryQualifications;
    }
}

/*
 * Holds one city's settings as a serializable value object: naming, phone code, default delivery
 * location, time zone, address form structure, category qualifications, brand and support email.
 * Equality and hashing use the id alone, so two instances with different names but the same id are
 * equal. The country is stored as a CountryInfo and converted on every get and set. clone builds a
 * new instance through the setters and shares every referenced object with the original.
 */
package com.mivirel.android.domiciliosbogota.model.location;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.model.location.address.AddressStructure;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    private Integer id;
    private String name;
    private String completeName;
    private String phoneCode;
    private DeliveryLocation defaultLocation;
    /**
     * Stored in CountryInfo form while the public accessors exchange Country values, so every read
     * passes through getFormattedCountry and every write through getCountryForCity.
     */
    private CountryInfo country;
    private String timeZone;
    private AddressStructure addressStructure;
    private List<CategoryQualification> categoryQualifications;
    private String brand;
    private String supportEmail;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompleteName() {
        return completeName;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public DeliveryLocation getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(DeliveryLocation defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    /**
     * Dereferences the stored CountryInfo, so it throws NullPointerException when no country has
     * been set.
     */
    public Country getCountry() {
        return country.getFormattedCountry();
    }

    public void setCountry(Country country) {
        this.country = country.getCountryForCity();
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public AddressStructure getAddressStructure() {
        return addressStructure;
    }

    public void setAddressStructure(AddressStructure addressStructure) {
        this.addressStructure = addressStructure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        City city = (City) o;

        // A null id equals only another null id, so two cities that both lack an id compare equal.
        return id != null ? id.equals(city.id) : city.id == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which keeps it consistent with equals, where null ids are
        // equal.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns just the name, which is null until setName is called.
        return name;
    }

    public List<CategoryQualification> getCategoryQualifications() {
        return categoryQualifications;
    }

    public void setCategoryQualifications(List<CategoryQualification> categoryQualifications) {
        this.categoryQualifications = categoryQualifications;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    @Override
    public City clone() {
        // Shallow copy: the address structure, default location and qualification list are the
        // same objects as in this city, so a change made through either instance shows in both.
        City city = new City();
        city.setAddressStructure(getAddressStructure());
        city.setBrand(getBrand());
        city.setCompleteName(getCompleteName());
        city.setCategoryQualifications(getCategoryQualifications());
        city.setDefaultLocation(getDefaultLocation());
        city.setId(getId());
        city.setPhoneCode(getPhoneCode());
        city.setName(getName());
        city.setTimeZone(getTimeZone());
        // Guarded because getCountry dereferences the field; without the check, cloning a city
        // with no country would throw. When skipped, the copy's country stays null.
        if (country != null) {
            city.setCountry(getCountry());
        }
        city.setSupportEmail(getSupportEmail());
        return city;
    }
}

/*
 * Represents one menu item with its price, image URLs, flags, quantity and extras groups.
 * getFullPrice adds extrasPrice to the base price and scales the sum by quantity.
 * getAllGroupDrawer flattens the drawer list of each group into one list. setCategory attaches a
 * CategoryInProduct copy, and a product with no category counts as an upselling product. clone
 * copies every field through the full constructor except category.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.ExtrasDrawer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {

    private int id;
    private String name;
    private String description;
    private boolean isTwoForOne;
    private boolean isCustom;
    private double price;
    private boolean active;
    private int restricted;
    private String smallImageUrl;
    private String largeImageUrl;
    private int numberOptions;
    private UpSellingCampaign upSellingCampaign;
    /**
     * Stays 0 after the no-arg constructor, so getFullPrice returns 0 until a quantity is set.
     */
    private int quantity;
    private List<ExtrasGroup> extrasGroupList;
    /**
     * Per-unit surcharge for extras. getFullPrice adds it to price before multiplying by quantity.
     */
    private double extrasPrice;
    /**
     * Set only through setCategory, which stores a CategoryInProduct copy instead of the Category
     * it is given.
     */
    private CategoryInProduct category;

    public Product() {

    }

    public Product(int id, String name, String description, boolean isTwoForOne, boolean isCustom, double price, boolean active, int restricted, String smallImageUrl, String largeImageUrl, int numberOptions, UpSellingCampaign upSellingCampaign, double extrasPrice, List<ExtrasGroup> extrasGroupList, int quantity) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.isTwoForOne = isTwoForOne;
        this.isCustom = isCustom;
        this.price = price;
        this.active = active;
        this.restricted = restricted;
        this.smallImageUrl = smallImageUrl;
        this.largeImageUrl = largeImageUrl;
        this.numberOptions = numberOptions;
        this.upSellingCampaign = upSellingCampaign;
        this.extrasPrice = extrasPrice;
        this.extrasGroupList = extrasGroupList;
        this.quantity = quantity;
    }

    /**
     * Example: price 10000, extrasPrice 2000 and quantity 3 give (10000 + 2000) * 3 = 36000. A
     * quantity of 0 yields 0.
     */
    public double getFullPrice() {
        return (price + extrasPrice) * quantity;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTwoForOne() {
        return this.isTwoForOne;
    }

    public void setTwoForOne(boolean isTwoForOne) {
        this.isTwoForOne = isTwoForOne;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getRestricted() {
        return this.restricted;
    }

    public void setRestricted(int restricted) {
        this.restricted = restricted;
    }

    public String getSmallImageUrl() {
        return this.smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getLargeImageUrl() {
        return this.largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public int getNumberOptions() {
        return this.numberOptions;
    }

    public void setNumberOptions(int numberOptions) {
        this.numberOptions = numberOptions;
    }

    public UpSellingCampaign getUpSellingCampaign() {
        return this.upSellingCampaign;
    }

    public void setUpSellingCampaign(UpSellingCampaign upSellingCampaign) {
        this.upSellingCampaign = upSellingCampaign;
    }

    public boolean isCustom() {
        return this.isCustom;
    }

    public void setCustom(boolean custom) {
        this.isCustom = custom;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<ExtrasGroup> getExtrasGroupList() {
        return extrasGroupList;
    }

    public void setExtrasGroupList(List<ExtrasGroup> extrasGroupList) {
        this.extrasGroupList = extrasGroupList;
    }

    public double getExtrasPrice() {
        return this.extrasPrice;
    }

    public void setExtrasPrice(double extrasPrice) {
        this.extrasPrice = extrasPrice;
    }

    /**
     * Adds the drawers of each extras group in list order, and a null group list gives an empty
     * result. Each group's drawer list must be non-null, because addAll rejects null. That list is
     * transient in ExtrasGroup, so it is null after deserialization until it is set again.
     */
    public List<ExtrasDrawer> getAllGroupDrawer() {

        List<ExtrasDrawer> extrasDrawers = new ArrayList<>();
        if (getExtrasGroupList() != null) {
            for (ExtrasGroup extrasGroup : getExtrasGroupList()) {
                extrasDrawers.addAll(extrasGroup.getExtrasDrawerList());
            }
        }
        return extrasDrawers;
    }

    /**
     * The copy shares the extrasGroupList and upSellingCampaign references with this product. Its
     * category is null, so the clone reports isUpsellingProduct as true until setCategory is
     * called on it.
     */
    @Override
    public Product clone() {
        return new Product(id, name, description, isTwoForOne, isCustom, price, active, restricted, smallImageUrl, largeImageUrl, numberOptions, upSellingCampaign, extrasPrice, extrasGroupList, quantity);
    }

    /**
     * Only the product's text is lowercased, so the keyword must already be lowercase to match.
     * For example, name "Pizza" matches "pizz" but not "Pizz". Both description and name must be
     * non-null.
     */
    public boolean hasKeyword(String keyword) {
        return description.toLowerCase().contains(keyword) || name.toLowerCase().contains(keyword);
    }

    public Category getCategory() {
        return category;
    }

    /**
     * A null argument is ignored and leaves any earlier category in place. Otherwise a new
     * CategoryInProduct is built, so later changes to the source's id, name or flags do not reach
     * this product.
     */
    public void setCategory(Category category) {
        if (category != null)
            this.category = category.getCategoryInProduct();
    }

    /**
     * True whenever no category has been set, which includes products built by either constructor
     * or by clone.
     */
    public boolean isUpsellingProduct() {
        return getCategory() == null;
    }
}

/*
 * Models an establishment with its listing data (name, costs, rating, categories, payment methods)
 * together with menu, campaigns, visual structure and per-search state such as the query name.
 * Most fields are plain get/set pairs; several setters return this so calls can be chained while
 * one instance is filled in. Category data is kept in two forms, a set of names and a list of
 * category objects, and getMainCategory, isPremium and matchesAnyCategory read them in different
 * ways. The two matchesAny methods act as filters that let every establishment through when no
 * criteria are given.
 */
package com.mivirel.android.domiciliosbogota.model.establishment;

import com.mivirel.android.domiciliosbogota.model.common.PaymentMethod;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.ImageContainer;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentCategory;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.EstablishmentMenu;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.campaigns.Upselling;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Establishment {

    /**
     * Public empty-string constant; getMainCategory returns an equal literal when there is no
     * category.
     */
    public static final String EMPTY = "";

    /**
     * Compared ignoring case against the main category, but looked up case-sensitively inside
     * categoriesSet by isPremium.
     */
    private static final String PREMIUM = "Premium";

    @DatabaseField
    private int id;
    private DeliveryLocation location;
    private String name;
    private double minimumOrderCost;
    private String opensIn;
    /**
     * Boxed, so it stays null until setCommentsEnabled runs; isCommentsEnabled unboxes it and
     * throws a NullPointerException while it is null.
     */
    private Boolean commentsEnabled;
    /**
     * Boxed and settable to null through setRatingEnabled(Boolean); isRatingEnabled unboxes it, so
     * it must hold a value before that call.
     */
    private Boolean ratingEnabled;
    private String messageForUser;
    private String legalNotice;
    private float rating;
    private int deliveryTime;
    private String logoPath;
    private String bannerPath;
    /**
     * A single string of categories, separate from categoriesSet and categoriesList; no method
     * here keeps the three consistent.
     */
    private String concatCategories;
    private Set<String> categoriesSet;
    private List<EstablishmentCategory> categoriesList;
    private boolean onlinePayment;
    private String baseDeliveryFunction;
    private boolean discount;
    private boolean isOpened;
    private boolean isFavorite;
    private boolean isFeatured;
    private List<PaymentMethod> paymentMethods;
    /**
     * Boxed, so it is null until setOrder runs.
     */
    private Integer order;
    private String deliveryFunction;
    private boolean hasInHomeCoupons;
    private boolean hasOnlineCoupons;
    private boolean hasLogistics;
    private Integer ratingQuantity;
    private EstablishmentVisualStructure structure;
    private EstablishmentMenu menu;
    private List<BankCampaign> bankCampaigns;
    private ImageContainer headerPath;
    /**
     * Starts as an empty ArrayList so the getter returns a list before any setter runs, unless
     * null is later set explicitly.
     */
    private List<String> paymentMethodsStringList = new ArrayList<>();
    private boolean homePayment;
    private String commentCheckout;
    private String franchiseId;
    private String queryName;
    private List<Upselling> upsellingList;
    /**
     * Defaults to 0 until set.
     */
    private int minutesLeftToClose;

    public List<EstablishmentCategory> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<EstablishmentCategory> categoriesList) {
        this.categoriesList = categoriesList;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns this so setters can be chained, for example new
     * Establishment().setId(7).setName(n).setRating(4.5f).
     */
    public Establishment setId(int id) {
        this.id = id;
        return this;
    }

    public DeliveryLocation getLocation() {
        return location;
    }

    public Establishment setLocation(DeliveryLocation location) {
        this.location = location;
        return this;
    }

    public String getName() {
        return name;
    }

    public Establishment setName(String name) {
        this.name = name;
        return this;
    }

    public void setCommentsEnabled(boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
    }

    public double getMinimumOrderCost() {
        return minimumOrderCost;
    }

    public void setMinimumOrderCost(double minimumOrderCost) {
        this.minimumOrderCost = minimumOrderCost;
    }

    public String getOpensIn() {
        return opensIn;
    }

    public void setOpensIn(String opensIn) {
        this.opensIn = opensIn;
    }

    public String getConcatCategories() {
        return concatCategories;
    }

    public void setConcatCategories(String concatCategories) {
        this.concatCategories = concatCategories;
    }

    public Set<String> getCategoriesSet() {
        return categoriesSet;
    }

    public void setCategoriesSet(Set<String> categoriesSet) {
        this.categoriesSet = categoriesSet;
    }

    public boolean hasOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(boolean onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public boolean isDiscount() {
        return discount;
    }

    public Establishment setDiscount(boolean discount) {
        this.discount = discount;
        return this;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public void setBannerPath(String  bannerPath) {
        this.bannerPath = bannerPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public float getRating() {
        return rating;
    }

    public Establishment setRating(float rating) {
        this.rating = rating;
        return this;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public Establishment setFeatured(boolean featured) {
        isFeatured = featured;
        return this;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public Establishment setOpened(boolean opened) {
        isOpened = opened;
        return this;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public Establishment setFavorite(boolean favorite) {
        isFavorite = favorite;
        return this;
    }

    /**
     * Prefers categoriesSet: a non-empty set yields its first element in the set's own iteration
     * order; otherwise the first EstablishmentCategory's name; otherwise "". Example: set null and
     * list [c1, c2] gives c1.getName(); set {"Sushi"} gives "Sushi" whatever the list holds.
     */
    public String getMainCategory() {
        return (categoriesSet != null && categoriesSet.size() > 0)
                ? categoriesSet.toArray()[0].toString()
                : (categoriesList != null && categoriesList.size() > 0)
                ? categoriesList.get(0).getName()
                    : "";
    }

    public String getMessageForUser() {
        return messageForUser;
    }

    public void setMessageForUser(String messageForUser) {
        this.messageForUser = messageForUser;
    }

    public String getLegalNotice() {
        return legalNotice;
    }

    public void setLegalNotice(String legalNotice) {
        this.legalNotice = legalNotice;
    }

    /**
     * Unboxes commentsEnabled, so it throws a NullPointerException if no setter has stored a
     * value.
     */
    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    /**
     * Unboxes ratingEnabled, so a null stored through setRatingEnabled(Boolean) or no call at all
     * makes this throw.
     */
    public boolean isRatingEnabled() {
        return ratingEnabled;
    }

    public void setRatingEnabled(Boolean ratingEnabled) {
        this.ratingEnabled = ratingEnabled;
    }

    public Integer getOrder() {
        return order;
    }

    public Establishment setOrder(Integer order) {
        this.order = order;
        return this;
    }

    public String getDeliveryFunction() {
        return deliveryFunction;
    }

    public void setDeliveryFunction(String deliveryFunction) {
        this.deliveryFunction = deliveryFunction;
    }

    public boolean hasOnlineCoupon() {
        return hasOnlineCoupons;
    }

    public void setHasOnlineCoupons(boolean hasOnlineCoupons) {
        this.hasOnlineCoupons = hasOnlineCoupons;
    }

    public boolean hasInHomeCoupon() {
        return hasInHomeCoupons;
    }

    public void setHasInHomeCoupons(boolean hasInHomeCoupons) {
        this.hasInHomeCoupons = hasInHomeCoupons;
    }

    public EstablishmentVisualStructure getStructure() {
        return structure;
    }

    public void setStructure(EstablishmentVisualStructure structure) {
        this.structure = structure;
    }

    public EstablishmentMenu getMenu() {
        return menu;
    }

    public void setMenu(EstablishmentMenu menu) {
        this.menu = menu;
    }

    public List<BankCampaign> getBankCampaigns() {
        return bankCampaigns;
    }

    public void setBankCampaigns(List<BankCampaign> bankCampaigns) {
        this.bankCampaigns = bankCampaigns;
    }

    public ImageContainer getHeaderPath() {
        return headerPath;
    }

    public void setHeaderPath(ImageContainer headerPath) {
        this.headerPath = headerPath;
    }

    public boolean isHomePayment() {
        return homePayment;
    }

    public void setHomePayment(boolean homePayment) {
        this.homePayment = homePayment;
    }

    public Integer getRatingQuantity() {
        return ratingQuantity;
    }

    public void setRatingQuantity(Integer ratingQuantity) {
        this.ratingQuantity = ratingQuantity;
    }

    public String getCommentCheckout() {
        return commentCheckout;
    }

    public void setCommentCheckout(String commentCheckout) {
        this.commentCheckout = commentCheckout;
    }

    public List<Upselling> getUpsellingList() {
        return upsellingList;
    }

    public void setUpsellingList(List<Upselling> upsellingList) {
        this.upsellingList = upsellingList;
    }

    public List<String> getPaymentMethodsStringList() {
        return paymentMethodsStringList;
    }

    public void setPaymentMethodsStringList(List<String> paymentMethodsStringList) {
        this.paymentMethodsStringList = paymentMethodsStringList;
    }

    public void setBaseDeliveryFunction(String baseDeliveryFunction) {
        this.baseDeliveryFunction = baseDeliveryFunction;
    }

    public String getBaseDeliveryFunction() {
        return this.baseDeliveryFunction;
    }

    /**
     * True when the main category equals "Premium" ignoring case, or when categoriesSet holds
     * exactly "Premium". Example: set iterates as {"premium"} gives true through the first test;
     * set iterating {"Pizza", "premium"} gives false, since the main category is "Pizza" and
     * contains is case-sensitive.
     */
    public boolean isPremium(){
        return getMainCategory().equalsIgnoreCase(PREMIUM) ||
                categoriesSet != null && categoriesSet.contains(PREMIUM);
    }

    public void setMinutesLeftToClose(int minutesLeftToClose) {
        this.minutesLeftToClose = minutesLeftToClose;
    }

    public int getMinutesLeftToClose() {
        return minutesLeftToClose;
    }

    public Establishment setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
        return this;
    }

    public boolean hasLogistics() {
        return hasLogistics;
    }

    public void setLogistics(boolean hasLogistics) {
        this.hasLogistics = hasLogistics;
    }

    public String getFranchiseId() {
        return this.franchiseId;
    }
    /**
     * Determines if this establishment has any of the provided payment methods, or if none was provided, accepts it.
     * @param providedMethods The payment methods to look for in this establishment's payment methods. Can be null or empty.
     * @return True if the provided list is empty or this establishment contains a provided payment method
     */
    public boolean matchesAnyPaymentMethod(List<PaymentMethod> providedMethods) {
        if (providedMethods == null || providedMethods.size() == 0) return true;
        else {
            // Nested scan over own methods times provided ones; getPaymentMethods() must be
            // non-null here or the call throws a NullPointerException.
            for (int i = 0; i < this.getPaymentMethods().size(); i++) {
                for (int j = 0; j < providedMethods.size(); j++) {
                    // Compared with ==, so an element matches only when it is the same object as
                    // the provided one. Example: own [A, B], provided [C, B] returns true at i=1,
                    // j=1.
                    if (this.getPaymentMethods().get(i) == providedMethods.get(j)) return true;
                }
            }

            return false;
        }
    }

    /**
     * Determines if this establishment has any of the provided categories, or if none was provided, accepts it.
     * @param providedCategories The category names to look for in this establishment's category set.
     * @return True if the provided list is empty or this establishment contains a provided category
     */
    public boolean matchesAnyCategory(List<String> providedCategories) {
        if (providedCategories == null || providedCategories.size() == 0) return true;
        else {
            for (int i = 0; i < providedCategories.size(); i++) {
                // Only categoriesSet is consulted, not categoriesList, and it must be non-null
                // once a non-empty filter is given; names match exactly, so "Pizza" does not match
                // "pizza".
                if (this.categoriesSet.contains(providedCategories.get(i))) return true;
            }

            return false;
        }
    }

    /**
     * Sets the name by which this establishment was searched.
     * @param queryName The search query
     */
    public void setQueryName(String queryName){
        this.queryName = queryName;
    }

    /**
     * @return The query name by which this establishment was searched
     */
    public String getQueryName(){
        return this.queryName;
    }
}

/*
 * Holds one group of extras for a product: its title, minimum and maximum selection counts, a 2x1
 * rule, a running total, the extras themselves and their ExtrasDrawer list. setMinAmount marks the
 * group correct when the minimum is zero. hasBeenSelected reports whether any extra in the group
 * carries a value.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.extras;

import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.ExtrasDrawer;

import java.io.Serializable;
import java.util.List;

public class ExtrasGroup implements Serializable {

    public enum Validation2x1 {
        NOT_APPLY, CHARGED_EXPENSIVE, AVERAGE, CHARGED_CHEAPER
    }

    private long id;
    private String titleName;
    private int minAmount;
    private int maxAmount;
    private boolean apply2x1;
    private double total;
    private List<Extras> extrasList;
    private int quantity = 0;
    private Validation2x1 validation2x1;
    /**
     * Transient, so it is not serialized and is null after deserialization until
     * setExtrasDrawerList is called again. Product.getAllGroupDrawer reads it directly.
     */
    private transient List<ExtrasDrawer> extrasDrawerList;

    private boolean showOptional = true;
    /**
     * Starts false. Only setMinAmount(0) or an explicit setEverythingCorrect call changes it, and
     * a non-zero minimum never resets it.
     */
    private boolean everythingCorrect = false;

    public boolean isEverythingCorrect() {
        return everythingCorrect;
    }

    public void setEverythingCorrect(boolean everythingCorrect) {
        this.everythingCorrect = everythingCorrect;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isShowOptional() {
        return showOptional;
    }

    public void setShowOptional(boolean showOptional) {
        this.showOptional = showOptional;
    }

    public List<Extras> getExtrasList() {
        return extrasList;
    }

    public void setExtrasList(List<Extras> extrasList) {
        this.extrasList = extrasList;
    }

    public List<ExtrasDrawer> getExtrasDrawerList() {
        return extrasDrawerList;
    }

    public void setExtrasDrawerList(List<ExtrasDrawer> extrasDrawerList) {
        this.extrasDrawerList = extrasDrawerList;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getMinAmount() {
        return this.minAmount;
    }

    /**
     * A value of 0 sets everythingCorrect to true, and a later non-zero value does not undo it.
     * For example, setMinAmount(0) followed by setMinAmount(2) leaves the group marked correct, so
     * the order of these calls matters.
     */
    public void setMinAmount(int minAmount) {
        if (minAmount == 0) setEverythingCorrect(true);
        this.minAmount = minAmount;
    }

    public int getMaxAmount() {
        return this.maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public boolean isApply2x1() {
        return this.apply2x1;
    }

    public void setApply2x1(boolean apply2x1) {
        this.apply2x1 = apply2x1;
    }

    public Validation2x1 getValidation2x1() {
        return this.validation2x1;
    }

    public void setValidation2x1(Validation2x1 validation2x1) {
        this.validation2x1 = validation2x1;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Stops at the first non-null extra whose hasAValue is true. A null or empty extrasList yields
     * false, and the null check sits in the loop condition, so it runs before every element
     * access.
     */
    public boolean hasBeenSelected() {
        boolean hasSelected = false;
        for (int i = 0; getExtrasList() != null && i < getExtrasList().size(); i++) {
            Extras extras = getExtrasList().get(i);
            if (extras != null && extras.hasAValue()) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }
}

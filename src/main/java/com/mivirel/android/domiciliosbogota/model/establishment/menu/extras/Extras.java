/*
 * Mutable model of one product extra, filled through setters and Serializable so it can be passed
 * between components. It works either as a toggle through selected or as a counter through
 * quantity, and hasAValue accepts either.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.extras;

import java.io.Serializable;

/**
 * One extra of a product. It has a value when it is selected or has a quantity.
 */
public class Extras implements Serializable {

    private long id;
    private String name;
    private double price;
    private int quantity;
    /**
     * Stored for callers; this class never reads it.
     */
    private int position;
    private boolean selected;
    /**
     * Kept apart from selected: hasAValue ignores it.
     */
    private boolean deactivated;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    /**
     * Example: selected false with quantity 2 gives true; selected false with quantity 0 gives
     * false, as does any negative quantity.
     */
    public boolean hasAValue() {
        return selected || quantity > 0;
    }

}

/*
 * Lists the payment methods, each with a numeric id and a string resource for its label, and
 * offers a lookup by either value.
 */
package com.mivirel.android.domiciliosbogota.model.common;

import android.support.annotation.StringRes;

import com.mivirel.android.adomicilioya.R;

import java.io.Serializable;

public enum PaymentMethod implements Serializable {
    ONLINE_PAYMENT(1, R.string.online_payment),
    CASH(2, R.string.cash_payment),
    DATAPHONE(3, R.string.dataphone_payment),
    SODEXO(4, R.string.sodexo_payment);

    private final int id;
    @StringRes
    private final int name;

    PaymentMethod(int id, int name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and returns the first match, or null when no
     * constant uses that resource id.
     */
    public static PaymentMethod findByNameId(int nameId) {
        for (PaymentMethod c : values()) {
            if (c.name == nameId)
                return c;
        }
        return null;
    }

    public static PaymentMethod findById(int id) {
        for (PaymentMethod c : values()) {
            if (c.id == id)
                return c;
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getNameId() {
        return name;
    }

    @Override
    public String toString() {
        // Wraps the id in asterisks, so CASH prints as *2*.
        return "*" + getId() + "*";
    }
}

/*
 * Maps the type strings that describe form components to enum constants, with each constant
 * carrying its own string.
 */
package com.mivirel.android.domiciliosbogota.model.ui_component;

import java.io.Serializable;

public enum ComponentType implements Serializable{
    INPUT("input"),
    LABEL("label"),
    SELECTION("select"),
    HIDDEN("hidden"),
    BUTTON("button"),
    CHECKBOX("checkbox"),

    CREDIT_CARD_INPUT("credit_card_input"),
    DATE("date");

    private final String type;

    ComponentType(String typeValue) {
        this.type = typeValue;
    }

    /**
     * Matches the carried string, case-sensitively, not the constant name: "select" yields
     * SELECTION while "SELECTION" yields null. A null or unknown value also yields null.
     */
    public static ComponentType findTypeByName(String typeValue){
        if (typeValue != null) {
            for (ComponentType componentType : values()) {
                if (componentType.type.equals(typeValue)) {
                    return componentType;
                }
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }
}

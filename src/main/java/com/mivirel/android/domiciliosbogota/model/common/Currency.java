/*
 * Describes how money amounts are formatted and labelled: separator strings, a count of decimal
 * places, prefix and suffix text, plus a code and a name. Implementing Serializable lets it be
 * written to Java serialization streams, since every field is a String or an Integer. Every
 * accessor is a plain getter or setter with no checks.
 */
package com.mivirel.android.domiciliosbogota.model.common;

import java.io.Serializable;

/***
 * Currency dto
 *
 */
public class Currency implements Serializable {

    private String decimalsFormat;
    /**
     * Integer rather than int, so it stays null when no value was set; unboxing a null here throws
     * NullPointerException.
     */
    private Integer decimalPlaces;
    private String thousandsFormat;
    private String prefix;
    private String suffix;
    private String code;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThousandsFormat() {
        return thousandsFormat;
    }

    public void setThousandsFormat(String thousandsFormat) {
        this.thousandsFormat = thousandsFormat;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDecimalsFormat() {
        return decimalsFormat;
    }

    public void setDecimalsFormat(String decimalsFormat) {
        this.decimalsFormat = decimalsFormat;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Read-only Gson description of one server-driven form field. It covers identity and type, width,
 * visibility, texts, validation, encryption, options and their ordering, click behaviour and
 * per-section overrides. There are no setters, so every value comes from the parsed reply. Every
 * field is a reference type, so a missing key reads as null, and callers must tell null apart from
 * false, zero or empty.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.mivirel.android.domiciliosbogota.model.ui_component.OnClickOptions;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * One form component (address, order or payment field) as the server describes it. section
 * carries the mobile overrides for search and checkout; div is a comma-separated list.
 */
public class VisualComponentDto implements Serializable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "options")
    private Map<String, String> options;
    /**
     * A null width means the key was missing, which is not the same as a width of 0.
     */
    @SerializedName(value = "width_percentage")
    private Integer widthPercentage;
    /**
     * Null when the key is missing. Unboxing it straight into a condition then throws
     * NullPointerException, so check for null first.
     */
    @SerializedName(value = "display")
    private Boolean display;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "hint")
    private String hint;
    @SerializedName(value = "pattern")
    private String pattern;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "validate")
    private String validate;
    /**
     * Same nullable Boolean as display, so check for null before testing whether the field is
     * required.
     */
    @SerializedName(value = "required")
    private Boolean required;
    @SerializedName(value = "value")
    private String value;
    /**
     * Kept as the string sent, and nothing here encrypts the field's value.
     */
    @SerializedName(value = "encryption")
    private String encryption;
    /**
     * Kept as the raw comma-separated string, and nothing here splits it.
     */
    @SerializedName(value = "div")
    private String div;
    /**
     * The minimum and maximum lengths are separate nullable limits, and nothing here checks that
     * the minimum is not above the maximum.
     */
    @SerializedName(value = "min_length")
    private Integer minLength;
    @SerializedName(value = "max_length")
    private Integer maxLength;
    @SerializedName(value = "on_click")
    private OnClickOptions onClick;
    /**
     * Gson maps only the value "gps" to GPS. Any other value, or a missing key, leaves this null.
     */
    @SerializedName(value = "order")
    private OrderType order;
    /**
     * Null when the reply carries no "section" key.
     */
    @SerializedName(value = "section")
    private SectionDto sectionDto;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public Integer getWidthPercentage() {
        return widthPercentage;
    }

    public Boolean getDisplay() {
        return display;
    }

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }

    public String getPattern() {
        return pattern;
    }

    public String getTitle() {
        return title;
    }

    public String getValidate() {
        return validate;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getValue() {
        return value;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getDiv() {
        return div;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public OnClickOptions getOnClick() {
        return onClick;
    }

    public OrderType getOrder() {
        return order;
    }

    public SectionDto getSectionDto() {
        return sectionDto;
    }

    /**
     * How the options of a selection are ordered. GPS options have "lat,lng" keys and are sorted
     * by distance to the user.
     */
    public enum OrderType {
        /**
         * The annotation makes Gson match the lowercase string "gps" instead of the constant's
         * name.
         */
        @SerializedName(value = "gps")
        GPS
    }

}

/*
 * Mutable holder of one form input's settings, filled through setters. Boxed fields keep unset
 * apart from false or 0; the checks at the end classify the input as a required field, card
 * number, expiry date or card owner.
 */
package com.mivirel.android.domiciliosbogota.model.ui_component;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.VisualComponentDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The values of a form component for one section (search or checkout). Unset values stay
 * null.
 */
public class UiComponentSection implements Serializable {

    /**
     * Id of the card owner input of the new card form.
     */
    public static final String OWNER_NAME_ID = "nombre_tarjeta";

    private String id;
    private String name;
    private ComponentType type;
    /**
     * Null means unset; isRequired reads that as false.
     */
    private Boolean required;
    private Integer widthPercentage;
    /**
     * Declared as ArrayList, which is Serializable, with String elements, so this field never
     * blocks serialization.
     */
    private ArrayList<String> div;
    /**
     * Declared as Map, so the object serializes only when the map set here is a Serializable
     * implementation such as HashMap.
     */
    private Map<String, String> options;
    /**
     * Null means unset; no helper here reads it.
     */
    private Boolean display;
    private String text;
    private String hint;
    /**
     * Pattern text; nothing in this class matches input against it.
     */
    private String pattern;
    private String title;
    private String validate;
    private String value;
    /**
     * Encryption setting as text; nothing in this class applies it.
     */
    private String encryption;
    /**
     * Both lengths are boxed, so null means no value was set.
     */
    private Integer minLength;
    private Integer maxLength;
    /**
     * Drawable resource shown at the start of an input, or null for none.
     */
    private Integer leftDrawable;
    /**
     * Click settings of the input; null when unset.
     */
    private OnClickOptions onClick;
    /**
     * Order type defined by VisualComponentDto, stored as set.
     */
    private VisualComponentDto.OrderType order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ComponentType getType() {
        return type;
    }

    public void setType(ComponentType type) {
        this.type = type;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Integer getWidthPercentage() {
        return widthPercentage;
    }

    public void setWidthPercentage(Integer widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    public ArrayList<String> getDiv() {
        return div;
    }

    public void setDiv(ArrayList<String> div) {
        this.div = div;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public void setOptions(Map<String, String> options) {
        this.options = options;
    }

    public Boolean getDisplay() {
        return display;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public Integer getLeftDrawable() {
        return leftDrawable;
    }

    public void setLeftDrawable(Integer leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    public OnClickOptions getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClickOptions onClick) {
        this.onClick = onClick;
    }

    public VisualComponentDto.OrderType getOrder() {
        return order;
    }

    public void setOrder(VisualComponentDto.OrderType order) {
        this.order = order;
    }

    /**
     * Same as getRequired, false when unset.
     */
    public boolean isRequired() {
        // Example: null gives false, Boolean.FALSE gives false, Boolean.TRUE gives true; the null
        // check comes first so unboxing never meets null.
        return required != null && required;
    }

    public boolean isCreditCardInput() {
        // Enum identity check; a null type gives false.
        return type == ComponentType.CREDIT_CARD_INPUT;
    }

    public boolean isExpiracyDateInput() {
        // Any DATE component counts as the expiry date input.
        return type == ComponentType.DATE;
    }

    public boolean isOwnerNameInput() {
        // Constant first, so a null id gives false; case is ignored, so "NOMBRE_TARJETA" also
        // matches.
        return OWNER_NAME_ID.equalsIgnoreCase(id);
    }

}

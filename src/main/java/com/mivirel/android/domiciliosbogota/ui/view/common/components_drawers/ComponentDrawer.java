/*
 * Base class for drawers that turn one section of a UiComponent into an Android view for a dynamic
 * form. The static create methods choose a concrete drawer from the section's type. Callers then
 * call inflate, which works out the size and asks the subclass's createView for the view, and may
 * pass the sibling drawer list and the line layout. Subclasses report their entry through getValue
 * as a Bundle.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;

import java.util.List;

public abstract class ComponentDrawer {

    private final Context context;
    private final UiComponent component;
    private final LayoutInflater inflater;
    /**
     * Chooses which section of the component this drawer reads; every getSection lookup passes it.
     */
    private final VALUE_SECTION_COMPONENT sectionType;
    /**
     * Null until setSiblingDrawers is called; CheckBoxDrawer reads it to toggle other fields.
     */
    protected List<ComponentDrawer> siblingDrawers;
    private LinearLayout layout;

    protected ComponentDrawer(final Context context, final UiComponent component, final VALUE_SECTION_COMPONENT sectionType) {
        this.context = context;
        this.component = component;
        // Built once from the constructor's context and reused by every createView.
        this.inflater = LayoutInflater.from(this.context);
        this.sectionType = sectionType;
    }

    public static ComponentDrawer create(final Context context, final UiComponent component, final VALUE_SECTION_COMPONENT sectionType, final InputDrawer.OnInputActionClicked onAddressEditedListener) {
        // A null component, or a section with no type, gives null instead of a drawer. This
        // overload passes no selection contract.
        return component != null && component.getSection(sectionType).getType() != null ? ComponentDrawer.createDrawer(context, component, sectionType, onAddressEditedListener, null) : null;
    }

    public static ComponentDrawer create(final Context context, final UiComponent component, final VALUE_SECTION_COMPONENT sectionType, final InputDrawer.OnInputActionClicked onAddressEditedListener, final ComponentDrawerContract selectionDrawerContract) {
        return component != null && component.getSection(sectionType).getType() != null ? ComponentDrawer.createDrawer(context, component, sectionType, onAddressEditedListener, selectionDrawerContract) : null;
    }

    private static ComponentDrawer createDrawer(final Context context,
                                                final UiComponent component,
                                                final VALUE_SECTION_COMPONENT sectionType,
                                                final InputDrawer.OnInputActionClicked onAddressEditedListener,
                                                final ComponentDrawerContract selectionDrawerContract) {
        ComponentDrawer componentDrawer = null;
        // A type with no case here leaves the result null.
        switch (component.getSection(sectionType).getType()) {
            case SELECTION:
                componentDrawer = new SelectionDrawer(context, component, sectionType, selectionDrawerContract);
                break;
            // CREDIT_CARD_INPUT falls through to INPUT, so both get the same InputDrawer.
            case CREDIT_CARD_INPUT:
            case INPUT:
                componentDrawer = new InputDrawer(context, component, sectionType, onAddressEditedListener);
                break;
            case LABEL:
                componentDrawer = new LabelDrawer(context, component, sectionType);
                break;
            case DATE:
                componentDrawer = new InputDrawer(context, component, sectionType, onAddressEditedListener);
                break;
            case HIDDEN:
                // HIDDEN uses InputDrawer's constructor that takes a boolean flag instead of the
                // listener.
                componentDrawer = new InputDrawer(context, component, sectionType, true);
                break;
            case BUTTON:
                componentDrawer = new ButtonDrawer(context, component, sectionType);
                break;
            case CHECKBOX:
                componentDrawer = new CheckBoxDrawer(context, component, sectionType);
                break;
        }
        return componentDrawer;
    }

    @NonNull
    public final View inflate(final ViewGroup parent, final STYLE_TYPE styleParam) {
        // Width and visibility come from the section through ViewUtils. Height defaults to the
        // single-line dimension.
        final int widthPercentage = ViewUtils.getSectionWidthPercentage(getComponent(), getSectionType());
        final boolean isSectionDisplayed = ViewUtils.isSectionDisplayed(getComponent(), getSectionType());
        int view_HEIGHT = (int) parent.getResources().getDimension(R.dimen.layout_single_line_height);

        switch (styleParam) {
            case SINGLE_TEXT_LINE_SUBTITLE:
                // Only the subtitle style lets the view wrap its content; every other style keeps
                // the fixed single-line height.
                view_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            default:
                break;
        }

        // The params are built here, so every subclass gets its width and height the same way.
        final View view = createView(parent, new LinearLayout.LayoutParams(ViewUtils.getPercentageWidth(parent, widthPercentage),
                view_HEIGHT));
        // Hidden sections are still created and returned, only set to GONE, so a drawer such as
        // CheckBoxDrawer can show them later.
        if (!isSectionDisplayed) view.setVisibility(View.GONE);
        return view;
    }

    public void setSiblingDrawers(final List<ComponentDrawer> siblingDrawers) {

        // The list is kept by reference, so later changes to it are seen here.
        this.siblingDrawers = siblingDrawers;
    }

    public STYLE_TYPE getStyleType() {
        // The style for every drawer unless a subclass overrides this.
        return STYLE_TYPE.DEFAULT;
    }

    public abstract Bundle getValue();

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    public UiComponent getComponent() {
        return component;
    }

    public UiComponent getUiComponent() {
        return component;
    }

    /**
     * The view that takes the input; validation errors are marked on it.
     */
    public View getInputView() {
        return getView();
    }

    /**
     * The form line holding this drawer's view (its content_ui and error_tv), once it was added
     * to a line.
     */
    public View getLabelView() {
        return getLayout();
    }

    /**
     * Subclasses build their view here with the params from inflate, and must not return null.
     */
    @NonNull
    protected abstract View createView(final ViewGroup parent, final LinearLayout.LayoutParams params);

    public abstract View getView();

    public VALUE_SECTION_COMPONENT getSectionType() {
        return sectionType;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(final LinearLayout layout) {
        this.layout = layout;
    }

    public enum VALUE_SECTION_COMPONENT {
        /**
         * Selects which of a UiComponent's sections a drawer reads.
         */
        SECTION_PARENT, SECTION_SEARCH, SECTION_CHECKOUT
    }

    public enum STYLE_TYPE {
        /**
         * Passed to inflate, where only SINGLE_TEXT_LINE_SUBTITLE changes the height.
         */
        NO_HINT_UNDERLINE, HINT_AND_BACKGROUND, SINGLE_TEXT_LINE_SUBTITLE, DEFAULT
    }
}

/*
 * Draws a form checkbox labelled with the section's hint. Its value is the checked state as the
 * string true or false. Checking or unchecking it shows or hides each sibling drawer whose section
 * id is in this section's onClick value list.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;

/**
 * Draws checkbox
 */
public class CheckBoxDrawer extends ComponentDrawer {

    /**
     * Set in createView; getValue, isChecked and getView throw NullPointerException if called
     * before it.
     */
    CheckBox checkBox;

    /**
     * {@link ComponentDrawer#ComponentDrawer(Context, UiComponent, VALUE_SECTION_COMPONENT)}
     */
    public CheckBoxDrawer(final Context context, final UiComponent component, final VALUE_SECTION_COMPONENT sectionType) {
        super(context, component, sectionType);
    }

    @Override
    public Bundle getValue() {
        Bundle bundle = new Bundle();
        // Concatenating an empty string turns the boolean into true or false.
        bundle.putString("VALUE_COMPONENT_UI", isChecked()+"");
        return bundle;
    }

    public boolean isChecked(){
        return checkBox.isChecked();
    }

    @Override
    public View getView() {
        return checkBox;
    }

    @NonNull
    @Override
    protected View createView(final ViewGroup parent, final LinearLayout.LayoutParams params) {
        /*
        Beware of ComponentDrawer#inflate(ViewGroup, STYLE_TYPE)
        When inflating inside the ComponentDrawer#createView passing the ViewGroup as check will
        add the view to the layout at the same time it is being added outside
        inflating with null will cancel the fact that the inflater will add the view
         */
        checkBox = (CheckBox) getInflater().inflate(R.layout.component_checkbox, null);
        checkBox.setLayoutParams(params);
        checkBox.setText(getComponent().getSection(getSectionType()).getHint());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // A section without an onClick entry toggles nothing.
                if (getComponent().getSection(getSectionType()).getOnClick() != null) {
                    for (String id : getComponent().getSection(getSectionType()).getOnClick().getValueList()) {
                        updateSectionVisibility(isChecked, id);
                    }
                }
            }
        });
        return checkBox;
    }

    private void updateSectionVisibility(final boolean checked, final String id) {
        // Needs setSiblingDrawers to be called first. Each sibling's section is read with this
        // drawer's own section type.
        for (ComponentDrawer componentDrawer : siblingDrawers) {
            // Siblings whose section has no name are skipped even when their id matches.
            if (componentDrawer.getComponent().getSection(getSectionType()).getName() != null) {
                // Ids match ignoring case, so an onClick entry "ADDRESS" matches a section id
                // "address".
                if (id.equalsIgnoreCase(componentDrawer.getComponent().getSection(getSectionType()).getId())) {
                    // For a sibling at exactly 100 percent width, the view two levels above it is
                    // toggled too, so the whole enclosing layout appears or disappears with it.
                    if (componentDrawer.getComponent().getSection(getSectionType()).getWidthPercentage() == 100) {
                        if (checked) {
                            ((View) componentDrawer.getView().getParent().getParent()).setVisibility(View.VISIBLE);
                        } else {
                            ((View) componentDrawer.getView().getParent().getParent()).setVisibility(View.GONE);
                        }
                    }
                    // Each matching sibling's own view is toggled, whatever its width; GONE also
                    // frees its space in the layout.
                    if (checked) {
                        componentDrawer.getView().setVisibility(View.VISIBLE);
                    } else {
                        componentDrawer.getView().setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}

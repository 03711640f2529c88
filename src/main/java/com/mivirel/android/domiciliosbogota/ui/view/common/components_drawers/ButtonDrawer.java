package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;

/**
 * Draws a simple Button.
 */
class ButtonDrawer extends ComponentDrawer implements View.OnClickListener {

    Button button;

    /**
     * {@link ComponentDrawer#ComponentDrawer(Context, UiComponent, VALUE_SECTION_COMPONENT)}
     */
    public ButtonDrawer(final Context context, final UiComponent component, final VALUE_SECTION_COMPONENT sectionType) {
        super(context, component, sectionType);
    }

    @Override
    public Bundle getValue() {
        Bundle bundle = new Bundle();
        // The label is trimmed, so leading or trailing spaces in the section name are not part of
        // the value.
        bundle.putString("VALUE_COMPONENT_UI", button.getText().toString().trim());
        return bundle;
    }

    @Override
    public View getView() {
        // Null until createView has run.
        return button;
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
        button = (Button) getInflater().inflate(R.layout.component_button, null);
        button.setLayoutParams(params);
        // The button shows the section's name, while CheckBoxDrawer shows the section's hint.
        button.setText(getComponent().getSection(getSectionType()).getName());
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(final View v) {
    }
}

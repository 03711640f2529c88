/*
 * Renders a section's text as a read-only TextView and reports that same text, trimmed, as the
 * component value. getStyleType picks the layout inflated in createView, which must run before
 * getValue or getView because it creates the label.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;

public class LabelDrawer extends ComponentDrawer {
    TextView label;

    protected LabelDrawer(Context context, UiComponent component, VALUE_SECTION_COMPONENT valueSectionComponent) {
        super(context, component, valueSectionComponent);

    }

    @Override
    public Bundle getValue() {
        Bundle bundle = new Bundle();
        // Reports the displayed text, so a label adds its own caption to the collected values.
        bundle.putString("VALUE_COMPONENT_UI", label.getText().toString().trim());
        return bundle;
    }

    @Override
    @NonNull
    public View createView(ViewGroup parent, LinearLayout.LayoutParams layoutParams) {

        switch (getStyleType()) {

            case SINGLE_TEXT_LINE_SUBTITLE:
                label = (TextView) getInflater().inflate(R.layout.component_text_view_single_subtitle, null);
                break;
            default:
                label = (TextView) getInflater().inflate(R.layout.component_text_view, null);
                break;
        }

        label.setLayoutParams(layoutParams);
        label.setText(getComponent().getSection(getSectionType()).getText());
        return label;
    }

    @Override
    public STYLE_TYPE getStyleType() {
        // Only a width of exactly 100 selects the single-line subtitle layout; every other width
        // uses the plain text view.
        return getComponent().getSection(getSectionType()).getWidthPercentage() == 100 ? STYLE_TYPE.SINGLE_TEXT_LINE_SUBTITLE : STYLE_TYPE.DEFAULT;
    }

    @Override
    public View getView() {
        return label;
    }
}

/*
 * Shows a section's options in a Spinner, preselecting the one equal to defaultOption, and returns
 * the chosen text as the component value. When the section defines an onClick map, each selection
 * shows or hides sibling drawers keyed by the chosen option and then reports the choice to the
 * SelectionDrawerContract. createView must run before getValue or getView, and siblingDrawers must
 * be filled before a selection for dependent views to change.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectionDrawer extends ComponentDrawer {
    private SelectionDrawerContract contract;

    private Spinner spinner;
    private String defaultOption = "Efectivo";

    public SelectionDrawer(Context context, UiComponent component, VALUE_SECTION_COMPONENT vsc, ComponentDrawerContract contract) {
        super(context, component, vsc);
        // The contract must be a SelectionDrawerContract or null; any other implementation throws
        // ClassCastException here.
        this.contract = (SelectionDrawerContract)contract;
    }


    @Override
    public Bundle getValue() {
        Bundle valueProps = new Bundle();
        valueProps.putString("VALUE_COMPONENT_UI", spinner.getSelectedItem().toString().trim());
        return valueProps;
    }

    @NonNull
    @Override
    public View createView(ViewGroup parent, LinearLayout.LayoutParams layoutParams) {
        spinner = (Spinner) getInflater().inflate(R.layout.component_spinner, null);
        spinner.setLayoutParams(layoutParams);

        Map<String, String> options = getComponent().getSection(getSectionType()).getOptions();
        List<String> values = new ArrayList<>();
        int indexSelected = -1;


        // Options appear in the map's iteration order, showing only the values. If several values
        // equal defaultOption ignoring case, the last one is preselected.
        for (Map.Entry<String, String> entry : options.entrySet()) {
            values.add(entry.getValue());

            if(entry.getValue().equalsIgnoreCase(defaultOption)){
                indexSelected = values.size() - 1;
            }
        }
        ViewUtils.bindListToSpinner(getContext(), spinner, values);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Without an onClick definition, a selection changes nothing and the contract is
                // not told.
                if(getComponent().getSection(getSectionType()).getOnClick() != null){

                    updateDependentViews(getComponent().getSection(getSectionType()).getOnClick().getValuePairMap(), parent);
                    if(contract != null) {
                        contract.onSelectionChanged(parent.getSelectedItem().toString());
                    }
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        if (indexSelected != -1) {
            spinner.setSelection(indexSelected);
        }

        return spinner;
    }

    /**
     * dependencyMap maps option text to the id of the component it reveals. With {"Card":
     * "cardNumber"}, choosing Card shows each sibling whose id equals cardNumber ignoring case and
     * whose name is set. Choosing anything else hides every sibling whose id is among the map's
     * values. Full-width siblings also toggle their view's grandparent, the row that holds them.
     */
    private void updateDependentViews(Map<String, String> dependencyMap, final AdapterView<?> parent) {

        if(dependencyMap.containsKey(parent.getSelectedItem().toString())){
            String compIdDependency = dependencyMap.get(parent.getSelectedItem().toString());

            for(ComponentDrawer drawer : siblingDrawers){
                if(drawer.getComponent().getSection(getSectionType()).getName() != null &&
                        compIdDependency.equalsIgnoreCase(drawer.getComponent().getSection(getSectionType()).getId())) {

                    if (drawer.getComponent().getSection(getSectionType()).getWidthPercentage() == 100) {
                        ((View) drawer.getView().getParent().getParent()).setVisibility(View.VISIBLE);

                    }
                    drawer.getView().setVisibility(View.VISIBLE);

                }
            }
        } else {
            for(ComponentDrawer drawer : siblingDrawers){
                String compId = drawer.getComponent().getSection(getSectionType()).getId();
                // Matching here is exact, unlike the case-insensitive id match used when showing.
                if(dependencyMap.containsValue(compId.toString())){

                    if (drawer.getComponent().getSection(getSectionType()).getWidthPercentage() == 100) {
                        ((View) drawer.getView().getParent().getParent()).setVisibility(View.GONE);

                    }
                    drawer.getView().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public View getView() {
        return spinner;
    }
}

/*
 * Builds the enterprise billing part of checkout from UI components that the presenter sends one
 * at a time, and gathers their values for the delivery builder. The presenter is built with the
 * injected interactors and started once the view exists. Each addComponent call turns a component
 * into a drawer, records it and posts its inflation to the container, and refreshSection then asks
 * the presenter for the next component, so components are laid out in arrival order. collectValues
 * later walks the same drawers list, validating shown fields into the presenter's error list and
 * returning their values keyed by section id.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.ui_component.ComponentType;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.CheckBoxDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.InputDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillEnterpriseFragment extends DeliveryFragment implements BillEnterpriseView {

    /**
     * Both interactor fields are set by the members injector during initComponent and passed on in
     * createPresenter, so they are null until injection has run.
     */
    EstablishmentsInteractor establishmentsInteractor;

    SessionInteractor sessionInteractor;

    /**
     * Fixed to the checkout section, used both when creating drawers and when deciding which
     * sections count as displayed.
     */
    private ComponentDrawer.VALUE_SECTION_COMPONENT section = ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT;

    /**
     * Row returned by the last obtainLayoutLine call, passed back in on the next call so layout
     * continues from the previous row.
     */
    private LinearLayout sectionLayout;

    /**
     * Drawers in the order their components arrived, appended before their views exist. Each
     * drawer gets this same list as its siblings.
     */
    private List<ComponentDrawer> drawers = new ArrayList<>();

    /**
     * Last drawer for which ViewUtils.isInputSectionDisplayed held in addDrawerView.
     */
    private InputDrawer inputDrawer;

    /**
     * Last CheckBoxDrawer created; with several checkboxes only the most recent one decides
     * isCheckBoxChecked.
     */
    private CheckBoxDrawer checkBoxDrawer;

    /**
     * Compared ignoring case with a drawer's checkout section id to find the input that is
     * prefilled with the user's document.
     */
    private String documentSectionId = "cedula";

    @BindView(R.id.additional_data_container)
    ViewGroup mAdditionalContainer;

    @Override
    protected void initComponent(@NonNull DiComponent parent) {
        parent.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_additional_data, container, false);
    }

    @Override
    public BillEnterprisePresenter createPresenter() {
        // Passes the injected interactors, which are still null if initComponent has not run
        // first.
        return new BillEnterprisePresenter(this, establishmentsInteractor, sessionInteractor, section);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // The presenter starts only after the base class has handled the view, so the container
        // exists before any component arrives.
        super.onViewCreated(view, savedInstanceState);

        ((BillEnterprisePresenter) getCurrentPresenter()).start();
    }

    @Override
    public void addComponent(@NonNull final UiComponent component) {
        // Components that arrive while the fragment is not added are dropped, since getActivity
        // would give no context.
        if (isAdded()) {
            final ComponentDrawer drawer = ComponentDrawer.create(getActivity(), component, section, null);
            // With a null drawer nothing is posted, so refreshSection is not reached and no next
            // component is requested from this call.
            if (drawer != null) {
                if (drawer instanceof CheckBoxDrawer) {
                    checkBoxDrawer = (CheckBoxDrawer) drawer;
                }
                // The list is updated at once while inflation waits for the posted runnable, so
                // list order always matches call order.
                drawers.add(drawer);
                // Posting to the container runs inflation on the UI thread, in the same order as
                // the addComponent calls.
                mAdditionalContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        addDrawerView(drawer);
                    }
                });
            }
        }
    }

    @Override
    public void clearComponents() {

    }

    @Override
    public Bundle collectValues(ComponentDrawer.VALUE_SECTION_COMPONENT component, Bundle bundle) {
        // Keyed by checkout section id; a later drawer with the same id overwrites an earlier
        // value.
        HashMap<String, String> subSectionData = new HashMap<>();
        // Errors from a previous pass are cleared first, so the list holds only this pass's
        // failures.
        InputValidatorUtils.clearErrors(((BillEnterprisePresenter) getCurrentPresenter()).getInputErrors());
        for (ComponentDrawer drawer : drawers) {
            final String idSection = drawer.getComponent().getSection(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId();
            // A drawer is collected if its section is displayed for the requested section or its
            // view is on screen, and only if it has a non-empty section id to key the value by.
            if ((ViewUtils.isSectionDisplayed(drawer.getComponent(), component) || drawer.getView().isShown())
                    && (idSection != null && !idSection.isEmpty())) {

                String value = (String) drawer.getValue().get("VALUE_COMPONENT_UI".toString());
                // Validation adds failures to the presenter's error list instead of stopping, so
                // every field is checked and its value is still stored.
                InputValidatorUtils.validateField(value, drawer, getResources(), ((BillEnterprisePresenter) getCurrentPresenter()).getInputErrors(), component);
                subSectionData.put(drawer.getComponent().getSection(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId(), value);
            }
        }
        // The whole map goes in as one serializable entry, so readers get it back as a HashMap of
        // id to value.
        bundle.putSerializable(BuilderDeliveryDto.ValuesPayMethod.VALUES_BILL_ADDITIONAL.toString(), subSectionData);
        return bundle;
    }

    private void addDrawerView(ComponentDrawer drawer) {
        // Runs from the posted runnable. The drawer inflates itself into the container using its
        // style type and then receives the full drawers list.
        View componentView = drawer.inflate(mAdditionalContainer,drawer.getStyleType());
        drawer.setSiblingDrawers(drawers);
        // Picks the row for this view from its style type and the previous row; the result is kept
        // for the next drawer.
        sectionLayout = ViewUtils.obtainLayoutLine(componentView, drawer.getStyleType(), sectionLayout, mAdditionalContainer, mAdditionalContainer.getResources(), LayoutInflater.from(mAdditionalContainer.getContext()));
        ViewUtils.addComponentToLine(componentView, drawer, sectionLayout, mAdditionalContainer, section);
        // Prefilling happens after the view is in the layout, so the field to fill already exists.
        fillDocumentField(drawer);
        if (ViewUtils.isInputSectionDisplayed(drawer, section)) {
            inputDrawer = (InputDrawer) drawer;
        }
        // Asking for the next component only after this one is laid out makes the presenter feed
        // components one at a time through addComponent.
        refreshSection();
    }

    private void fillDocumentField(ComponentDrawer drawer) {
        // Fills only when the section id matches documentSectionId ignoring case, the section type
        // is input and the presenter has a user. For example, id "CEDULA" with input type gets the
        // user's document.
        if (documentSectionId.equalsIgnoreCase(drawer.getComponent().getSectionCheckout().getId()) && drawer.getComponent().getSectionCheckout().getType().getType().equalsIgnoreCase(ComponentType.INPUT.getType()) && ((BillEnterprisePresenter) presenter).getUser() != null) {
            EditText editText = (EditText) drawer.getView();
            editText.setText(((BillEnterprisePresenter) presenter).getUser().getDocument());
        }
    }

    private void refreshSection() {
        ((BillEnterprisePresenter) getCurrentPresenter()).showNextComponent(section);
    }

    /**
     * False when no checkbox component has been added yet.
     */
    public boolean isCheckBoxChecked() {
        return checkBoxDrawer != null && checkBoxDrawer.isChecked();
    }

}

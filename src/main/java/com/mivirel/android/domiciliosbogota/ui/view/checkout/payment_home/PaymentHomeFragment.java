/*
 * Builds the pay-at-home part of checkout as a column of drawers that the presenter supplies one
 * component at a time, then collects their values into a bundle. The presenter is built with the
 * establishment id from the activity's intent extras and with the checkout section that onCreate
 * sets. onViewCreated starts it only when it reports home payment. Each showHomeComponent call
 * adds a drawer to the shared drawers list and posts its placement to the container. Each
 * placement then asks the presenter for the next component, so components appear in order until
 * the presenter stops calling back.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_home.PaymentHomePresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_home.PaymentHomeView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer.VALUE_SECTION_COMPONENT;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.InputDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.SelectionDrawerContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentHomeFragment extends DeliveryFragment implements PaymentHomeView, SelectionDrawerContract {

    private static final String TAG = PaymentHomeFragment.class.getSimpleName();

    /**
     * Set in initComponent by the injector; createPresenter passes it to the presenter, so it is
     * null if the presenter is built before injection has run.
     */
    EstablishmentsInteractor establishmentsInteractor;

    @BindView(R.id.home_payment_main_container)
    ViewGroup mAddressMainContainer;

    private InputDrawer inputDrawer;
    /**
     * Set in onCreate and passed to the presenter, to every drawer and to the layout helpers;
     * createPresenter called before onCreate would pass null.
     */
    private VALUE_SECTION_COMPONENT sectionComponent;
    /**
     * Current layout line; obtainLayoutLine receives the previous line and returns the one to use,
     * so the value carries over from one placement to the next.
     */
    private LinearLayout containerLayout;

    /**
     * Every drawer created so far, in arrival order; placeDrawer gives this same list to each
     * drawer as its siblings, and buildSectionBundle walks it. showHomeOptions removes the views
     * but leaves this list as is.
     */
    private List<ComponentDrawer> drawers = new ArrayList<>();

    /**
     * Last value chosen in a selection drawer.
     */
    private String currentValue;

    /**
     * Builds a fresh presenter through createPresenter on each call, while getPresenter returns
     * the stored field.
     */
    public AbstractDeliveryPresenter getAbstractPresenter() {
        return createPresenter();
    }

    @Override
    public DeliveryPresenter getPresenter() {
        return presenter;
    }

    /**
     * Reads the "establishmentId" int extra from the hosting activity's intent; a missing key
     * yields 0, and an intent with no extras makes getExtras() return null, so this throws.
     */
    public PaymentHomePresenter createPresenter() {
        return new PaymentHomePresenter(establishmentsInteractor,
            this,
            getActivity().getIntent().getExtras().getInt("establishmentId"),
            sectionComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sectionComponent = VALUE_SECTION_COMPONENT.SECTION_CHECKOUT;
    }

    @Override
    protected void initComponent(@NonNull DiComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the presenter does not report a home payment, no component is requested and the
        // container stays empty.
        if (((PaymentHomePresenter) getCurrentPresenter()).isHomePayment()) {
            ((PaymentHomePresenter) getCurrentPresenter()).start();
        }
    }

    @Override
    public void showHomeComponent(@NonNull final UiComponent mUiComponent) {
        // Skips the component once the fragment is detached, since getActivity() would then return
        // null.
        if (isAdded()) {
            // create may return null; such a component is dropped, and because updateSection runs
            // only from placeDrawer, no next component is requested after it.
            final ComponentDrawer drawer = ComponentDrawer.create(getActivity(),
                mUiComponent,
                sectionComponent,
                null,
                this);
            if (drawer != null) {
                drawers.add(drawer);
                // Placement is queued on the container's UI thread, one drawer per run; each run
                // triggers the next request.
                mAddressMainContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        placeDrawer(drawer);
                    }
                });
            }
        }
    }

    /**
     * Displays the drawer in the matching layout line.
     * @param drawer that wants to be place and shown it.
     */
    private void placeDrawer(ComponentDrawer drawer) {
        // The style type is used both to inflate the view and, below, to choose the layout line it
        // goes into.
        View drawerView = drawer.inflate(mAddressMainContainer, drawer.getStyleType());
        // At this point the shared list holds this drawer and every drawer created before it,
        // including any whose placement is still queued.
        drawer.setSiblingDrawers(drawers);

        containerLayout = ViewUtils.obtainLayoutLine(drawerView,
            drawer.getStyleType(),
            containerLayout,
            mAddressMainContainer,
            mAddressMainContainer.getResources(),
            LayoutInflater.from(mAddressMainContainer.getContext()));
        ViewUtils.addComponentToLine(drawerView,
            drawer,
            containerLayout,
            mAddressMainContainer,
            sectionComponent);

        // Remember the last input drawer displayed in this section.
        if (ViewUtils.isInputSectionDisplayed(drawer, sectionComponent)) {
            inputDrawer = (InputDrawer)drawer;
        }
        // Requesting the next component only after this one is placed keeps components in
        // presenter order.
        updateSection();
    }

    /**
     * Asks the presenter for the next component of the section.
     */
    private void updateSection() {
        ((PaymentHomePresenter) getCurrentPresenter()).showNextComponent(sectionComponent);
    }

    @Override
    public void showHomeOptions() {
        // Clears the drawn views only; containerLayout and the drawers list keep their old
        // contents.
        this.mAddressMainContainer.removeAllViews();
    }

    @Override
    public void hideHomeOptions() {
        Log.debug(TAG, "PaymentHome Display finished.");
    }

    /**
     * Clears the presenter's previous errors, then for each drawer that is in the current section
     * or whose view is shown, validates its value into the presenter's error list and maps its
     * checkout-section id to that value. Example: shown drawers with ids "a" and "b" holding "x"
     * and "" store {a=x, b=""}, whatever validateField reports.
     */
    @Override
    public Bundle buildSectionBundle(VALUE_SECTION_COMPONENT currentSection, Bundle initialBundle) {
        HashMap<String, String> map = new HashMap<>();
        InputValidatorUtils.clearErrors(((PaymentHomePresenter) getCurrentPresenter()).getErrors());

        for (ComponentDrawer drawer : drawers) {
            // The id always comes from the drawer's checkout section, regardless of
            // currentSection.
            String retrievedSection = drawer.getComponent().getSection(VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId();
            if (ViewUtils.isSectionDisplayed(drawer.getComponent(), currentSection) || drawer.getView()
                .isShown()) {
                if (retrievedSection != null &&
                    !retrievedSection.isEmpty()) {
                    // The cast requires each drawer's value map to hold a String or null under
                    // this key.
                    String value = (String) drawer.getValue().get("VALUE_COMPONENT_UI".toString());
                    InputValidatorUtils
                        .validateField(value, drawer, getResources(), ((PaymentHomePresenter) getCurrentPresenter()).getErrors(), currentSection);
                    map.put(drawer.getComponent().getSection(VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId(), value);
                }
            }
        }
        // An empty map is still stored when no drawer qualifies.
        initialBundle.putSerializable(BuilderDeliveryDto.ValuesPayMethod.VALUES_PAYMENT_HOME.toString(), map);
        return initialBundle;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    @Override
    public void onSelectionChanged(String mValue) {
        // Stores the choice and forwards it at once to the hosting activity, which must be a
        // CheckoutActivity or the cast throws.
        currentValue = mValue;
        ((CheckoutActivity)getActivity()).updateSelectionValue(currentValue);
    }

}

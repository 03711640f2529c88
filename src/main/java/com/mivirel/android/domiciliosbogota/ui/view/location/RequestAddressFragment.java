/*
 * Shows an address form built from UI components that the presenter supplies, and turns what the
 * user entered into an address string or a bundle of values. onCreate reads the address structure
 * and the target section from the fragment arguments, or from the host activity's intent.
 * onViewCreated starts the presenter, which sends components back through addComponent; each one
 * becomes a ComponentDrawer that is inflated on a later UI pass and laid into rows of
 * mAddressMainContainer. The shared drawers list is read by buildLocationResponse,
 * buildComponentBundle and the drawers themselves. The host activity must implement
 * RequestAddressCallback, which hears about the keyboard "go" action and the end of loading.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.GeolocationStructure;
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse;
import com.mivirel.android.domiciliosbogota.model.location.address.AddressStructure;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.RequestAddressPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.RequestAddressView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.InputDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestAddressFragment extends DeliveryFragment implements Animation.AnimationListener, TextView.OnEditorActionListener, RequestAddressView {

    /**
     * Log tag used by showComponents.
     */
    private static final String TAG = RequestAddressFragment.class.getSimpleName();
    //------------------------------------------------------------------------------------------------------------------
    // LOCAL VARIABLES AND CONSTANTS INNER ANNOTATIONS
    //------------------------------------------------------------------------------------------------------------------

    // Argument keys
    public enum INSTANCE_PARAMETERS {
        /**
         * Key for the serialized AddressStructure; if it is absent, onViewCreated never starts the
         * presenter.
         */
        ADDRESS_STRUCTURE,
        /**
         * Key for the VALUE_SECTION_COMPONENT that decides which section of each component is read
         * and displayed.
         */
        ATTACH_SECTION,
        /**
         * Boolean intent extra; when it is true and the fragment has no arguments, the activity's
         * intent extras are read instead.
         */
        PARAMETERS_PARENT
    }

    //------------------------------------------------------------------------------------------------------------------
    // WIDGET VARIABLES DECLARATION
    //------------------------------------------------------------------------------------------------------------------

    // Component Views

    @BindView(R.id.address_main_container)
    ViewGroup mAddressMainContainer;

    /**
     * Loading overlay, always shown opposite to mAddressMainContainer by setLoading.
     */
    @BindView(R.id.loading_inside_container)
    ViewGroup mLoadingView;

    //------------------------------------------------------------------------------------------------------------------
    // DATA VARIABLES DECLARATION
    //------------------------------------------------------------------------------------------------------------------

    // Injected interactors
    LocationInteractor locationInteractor;
    /**
     * Both interactors are filled by RequestAddressFragment_MembersInjector through initComponent
     * and are read only in createPresenter, so injection must happen before the first getPresenter
     * call or the presenter receives nulls.
     */
    SessionInteractor sessionInteractor;

    // Components
    private AddressStructure addressStructure;

    /**
     * Set from the arguments or later by showComponentSection; every drawer creation, layout and
     * value lookup uses the value current at that moment.
     */
    private ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent;
    /**
     * Drawers kept in the order their components arrived; this same list instance is handed to
     * each drawer as its siblings and returned by getComponentDrawers, so clearing it is seen
     * everywhere.
     */
    private final List<ComponentDrawer> drawers = new ArrayList<ComponentDrawer>();
    /**
     * Current row; it is passed back into ViewUtils.obtainLayoutLine so that consecutive drawers
     * can share one line.
     */
    private LinearLayout drawerLayout;
    /**
     * When true, the next animation end fires one notifySectionChanged call and resets the flag.
     */
    private boolean pendingUpdate;
    private RequestAddressPresenter presenter;
    /**
     * Drawer that holds the section's text input; if several drawers qualify, the last one
     * attached wins.
     */
    private InputDrawer inputDrawer;
    /**
     * Host activity, set in onAttach.
     */
    private RequestAddressCallback callback;

    //------------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    //------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // We obtain the values from the arguments to configure the fragment appearance and showed components
        Bundle readArguments = null;
        // Fragment arguments take priority; the intent extras are used only when PARAMETERS_PARENT
        // is flagged true.
        if (getArguments() != null) {
            readArguments = getArguments();
        } else if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra(INSTANCE_PARAMETERS.PARAMETERS_PARENT.toString(), false)) {
            readArguments = getActivity().getIntent().getExtras();
        }
        // With no source, both fields stay null and onViewCreated skips starting the presenter.
        if (readArguments != null) {
            addressStructure = (AddressStructure) readArguments.getSerializable(INSTANCE_PARAMETERS.ADDRESS_STRUCTURE.toString());
            sectionComponent = (ComponentDrawer.VALUE_SECTION_COMPONENT) readArguments.getSerializable(INSTANCE_PARAMETERS.ATTACH_SECTION.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter starts only when an address structure exists; the search section also
        // prepares a search, and checkout needs no extra step here.
        if(addressStructure != null) {
            getPresenter().start();
            switch (sectionComponent) {
                case SECTION_SEARCH:
                    getPresenter().prepareSearch();
                    break;
                case SECTION_CHECKOUT:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time so that callback is never null once the fragment is attached.
        if (!(context instanceof RequestAddressCallback))
            throw new IllegalStateException("A RequestAddressCallback is needed to RequestAddressFragment work properly");
        callback = (RequestAddressCallback) context;
    }

    //------------------------------------------------------------------------------------------------------------------
    // LOCATION PRESENTER
    //------------------------------------------------------------------------------------------------------------------


    @Override
    public RequestAddressPresenter getPresenter() {
        // Lazy creation, so each fragment instance gets one presenter.
        if (presenter == null)
            presenter = createPresenter();
        return presenter;
    }

    /**
     * Public alias of getPresenter.
     */
    public RequestAddressPresenter getAddressPresenter() {
        return getPresenter();
    }

    @Override
    public RequestAddressPresenter createPresenter() {
        // The presenter receives the values held right now; reassigning addressStructure or
        // sectionComponent later does not change what was passed in.
        return new RequestAddressPresenter(this, locationInteractor, sessionInteractor, addressStructure, sectionComponent);
    }

    //------------------------------------------------------------------------------------------------------------------
    // RequestAddressView Interface
    //------------------------------------------------------------------------------------------------------------------

    @Override
    protected void initComponent(@NonNull DiComponent component) {
        // Fills locationInteractor and sessionInteractor.
        component.inject(this);
    }

    @Override
    public void addComponent(@NonNull UiComponent component) {
        // Components that arrive while the fragment is not added are dropped, and a null drawer
        // from create is skipped.
        if (isAdded()) {
            ComponentDrawer drawer = ComponentDrawer.create(getActivity(), component, sectionComponent, null);
            if (drawer != null) {
                drawers.add(drawer);
                // The drawer joins the list at once, but inflation is posted to run after the
                // container's pending work, so drawers attach in arrival order.
                mAddressMainContainer.post(() -> attachDrawerView(drawer));
            }
        }
    }

    private void attachDrawerView(ComponentDrawer drawer) {
        // Checked again because the fragment may detach between the post and the moment it runs.
        if (isAdded()) {
            View view = drawer.inflate(mAddressMainContainer, drawer.getStyleType());
            // Each drawer gets the full live list, including drawers that are not attached yet.
            drawer.setSiblingDrawers(drawers);

            // obtainLayoutLine returns the row for this view, which may be the previous row
            // reused, and addComponentToLine places the view into it.
            drawerLayout = ViewUtils.obtainLayoutLine(view, drawer.getStyleType(), drawerLayout, mAddressMainContainer, getResources(), getActivity().getLayoutInflater());
            ViewUtils.addComponentToLine(view, drawer, drawerLayout, mAddressMainContainer, sectionComponent);

            // Only checkout drawers are registered with the presenter.
            switch (sectionComponent) {
                case SECTION_CHECKOUT:
                    getPresenter().addCheckoutDrawer(drawer);
                    break;
                default:
                    break;
            }

            if (ViewUtils.isInputSectionDisplayed(drawer, sectionComponent)) {
                inputDrawer = (InputDrawer) drawer;
            }
            // The presenter is notified after every drawer attaches, not once per batch.
            notifySectionChanged();
        }
    }

    private void notifySectionChanged() {
        getPresenter().onSectionChanged(sectionComponent);
    }

    @Override
    public void showComponents() {
        Log.debug(TAG, "Address Display finished.");
        // Hiding the loader also shows the container and calls the host's onLoadingFinished.
        setLoading(false);

        if (inputDrawer != null) {
            inputDrawer.setEditorActionListener(this);
        }
        // Payment is enabled only when the host is a CheckoutActivity.
        if (getActivity() instanceof CheckoutActivity) {
            ((CheckoutPresenter) ((CheckoutActivity) getActivity()).getPresenter()).setPaymentEnabled(true);
        }
    }

    @Override
    public void hideComponents() {
        // Removes the views but keeps the drawers list; clearComponents empties that list
        // separately.
        mAddressMainContainer.setVisibility(View.INVISIBLE);
        mAddressMainContainer.removeAllViews();
    }

    /**
     * Shows the loading view, or hides it and shows the address components when {@code loading} is false.
     */
    public void setLoading(boolean loading) {
        // Both branches run a 500 ms alpha animation on the main container: loading fades it from
        // 0.1 to 0, and finishing fades it from 0 to 1.
        if (loading) {
            mAddressMainContainer.setVisibility(View.INVISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
            AnimationUtils.createFloatAnimator(mAddressMainContainer, AnimationUtils.Properties.ALPHA, 0.1f, 0.0f, 500).start();
        } else {
            mLoadingView.setVisibility(View.INVISIBLE);
            mAddressMainContainer.setVisibility(View.VISIBLE);
            AnimationUtils.createFloatAnimator(mAddressMainContainer, AnimationUtils.Properties.ALPHA, 0.0f, 1.0f, 500).start();
            ((RequestAddressCallback) getActivity()).onLoadingFinished();
        }
    }


    /**
     * Takes the values of all the components registered in this fragment that are displayed in the given section and
     * builds the address from the address format of the geolocation structure.
     *
     * @param sectionComponent section of the activity
     * @param geolocationStructure structure holding the address format
     * @return a {@link LocationResponse} with the built address and the option key matching a selected value.
     */
    @Override
    public LocationResponse buildLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent, GeolocationStructure geolocationStructure) {
        // address is seeded with the format only at the first displayed drawer, so with no
        // displayed drawers both strings come back empty.
        String address = "";
        String latlon = "";

        // If the component is set to use in search address we remove all the errors to show them.
        boolean errors = false;
        // Only the search section clears old errors, prepares the search, and turns on validation
        // and the collection of field values.
        switch (sectionComponent) {
            case SECTION_SEARCH:
                errors = true;
                InputValidatorUtils.clearErrors(getPresenter().getInputErrors());
                getPresenter().prepareSearch();
                break;
            case SECTION_CHECKOUT:
                break;
            default:
                // We do nothing
                break;
        }

        for (ComponentDrawer drawer : drawers) {
            if (ViewUtils.isSectionDisplayed(drawer.getComponent(), sectionComponent)) {
                // We obtain the value entered in the component.
                Bundle value = drawer.getValue();
                String resultValue = value.getString("VALUE_COMPONENT_UI");

                // Id of the component in this section, used to place the value in the address format.
                String modelId = drawer.getComponent().getSection(sectionComponent).getId();

                if (address.length() <= 0) {
                    address = geolocationStructure.getAddressFormat();
                }

                // Each displayed drawer substitutes its value for its section id within the
                // running address.
                address = StringUtils.replaceInStructure(modelId, resultValue, address, geolocationStructure);

                // Transform the selected value to the key of the matching option
                Map<String, String> options = drawer.getComponent().getSection(sectionComponent).getOptions();
                // latlon becomes the key of the first option whose text matches the value ignoring
                // case, e.g. options {"k1": "Chapinero"} with value "chapinero" give "k1"; a later
                // matching drawer overwrites it.
                if (options != null && resultValue != null) {
                    for (Map.Entry<String, String> entry : options.entrySet()) {
                        if (resultValue.equalsIgnoreCase(entry.getValue())) {
                            latlon = entry.getKey();
                            break;
                        }
                    }
                }
                // In search, each value is validated and stored in the presenter's field values
                // under the section id.
                if (errors) {
                    InputValidatorUtils.validateField(resultValue, drawer, getResources(), getPresenter().getInputErrors(), sectionComponent);
                    getPresenter().getFieldValues().put(drawer.getComponent().getSection(sectionComponent).getId(), value.getString("VALUE_COMPONENT_UI"));
                }
            }
        }

        // The presenter is told the response was built before it is returned.
        getPresenter().onLocationResponseBuilt();
        return new LocationResponse(address.trim(), latlon.trim());
    }

    @Override
    public Bundle buildComponentBundle(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent, Bundle bundle) {
        // Maps a section id to the entered value; a duplicate id keeps the last drawer's value.
        HashMap<String, String> valuesNewAddress = new HashMap<String, String>();

        // Errors are cleared on every call and then rebuilt by validating each included drawer.
        InputValidatorUtils.clearErrors(getPresenter().getInputErrors());

        for (ComponentDrawer drawer : drawers) {
            // The id check always uses the checkout section, whatever section was passed, so
            // drawers with a null or empty checkout id are skipped.
            String id = drawer.getComponent().getSection(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId();
            // A drawer counts if its component is displayed in the section or its view is
            // currently shown on screen.
            if ((ViewUtils.isSectionDisplayed(drawer.getComponent(), sectionComponent) || drawer.getView().isShown())
                    && !(id == null || id.isEmpty())) {
                String value = (String) drawer.getValue().get("VALUE_COMPONENT_UI");
                InputValidatorUtils.validateField(value, drawer, getResources(), getPresenter().getInputErrors(), sectionComponent);
                // The key is the id from the requested section, which can differ from the checkout
                // id checked above.
                valuesNewAddress.put(drawer.getComponent().getSection(sectionComponent).getId(), value);
            }
        }

        // Mutates the caller's bundle and returns that same instance.
        bundle.putSerializable(BuilderDeliveryDto.ValuesInfoAddress.VALUES_NEW_ADDRESS.toString(), valuesNewAddress);
        return bundle;
    }

    @Override
    public void clearComponents() {
        // Empties the shared list; views already added stay until hideComponents.
        drawers.clear();
    }

    @Override
    public void showComponentSection(ComponentDrawer.VALUE_SECTION_COMPONENT sectionComponent) {
        // Only stores the section; later drawer creation and builds use it, and the presenter is
        // not notified.
        this.sectionComponent = sectionComponent;
    }

    @Override
    public List<ComponentDrawer> getComponentDrawers() {
        // Returns the live list, so callers see and affect later changes.
        return drawers;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Animation Listener
    //------------------------------------------------------------------------------------------------------------------

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (pendingUpdate) {
            pendingUpdate = false;
            notifySectionChanged();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only IME_ACTION_GO is consumed, and only when a callback exists; otherwise false lets
        // the default handling run.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (callback != null) {
                callback.onSearchSubmitted();
                handled = true;
            }
        }
        return handled;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Internal Classes
    //------------------------------------------------------------------------------------------------------------------

    public interface RequestAddressCallback {

        /**
         * Called when the input's keyboard action is "go".
         */
        void onSearchSubmitted();

        /**
         * Called by setLoading(false), that is, when showComponents runs.
         */
        void onLoadingFinished();
    }

    public AddressStructure getAddressStructure() {
        return addressStructure;
    }

    public void setAddressStructure(AddressStructure addressStructure) {
        // Does not reach a presenter that has already been created.
        this.addressStructure = addressStructure;
    }
}

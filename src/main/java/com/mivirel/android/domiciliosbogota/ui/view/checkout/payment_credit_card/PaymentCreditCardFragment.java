/*
 * Runs the checkout step where the user pays by card, either picking a saved card from a spinner
 * or filling a new-card form built from UI components the presenter supplies. The presenter drives
 * drawing. After start(), it calls showComponent once per component, and each bindDrawer call asks
 * it for the next one, so forms are drawn one component at a time. Drawers are kept per form in
 * newCardDrawers or registeredCardDrawers, and buildCardBundleWithToken walks them to validate,
 * encrypt and collect the field values into the checkout Bundle. A card.io scan can prefill the
 * owner, expiry and number fields, and bank campaign discounts are shown in a summary and reported
 * to the host activity through PaymentCreditCardListener.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.SecurityUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponentSection;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_credit_card.PaymentCreditCardPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_credit_card.PaymentCreditCardView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CreditCardSpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.InputDrawer;

import io.card.payment.CardIOActivity;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Acts as the card payment view the presenter calls back into. The host activity must implement
 * PaymentCreditCardListener, which onAttach enforces.
 */
public class PaymentCreditCardFragment
        extends DeliveryFragment<PaymentCreditCardPresenter>
        implements PaymentCreditCardView {

    private static final String TAG = PaymentCreditCardFragment.class.getSimpleName();

    @BindView(R.id.container_credit_cards)
    View containerCreditCards;

    /**
     * Made INVISIBLE as soon as either the new-card form or the saved-card list is shown.
     */
    @BindView(R.id.layout_container_loading_cc)
    ViewGroup mLoadingView;

    /**
     * Holds the drawn new-card components. Its child count doubles as the flag for whether the
     * new-card form has already been drawn, in onClickCreateCard and showCreditCards.
     */
    @BindView(R.id.content_create_card_container)
    ViewGroup mCreateCardViewContainer;

    @BindView(R.id.content_registered_card_container)
    ViewGroup mRegisteredCardViewContainer;

    @BindView(R.id.include_layout_credit_card_list)
    ViewGroup mCreditCardListView;

    @BindView(R.id.include_layout_create_credit_card)
    ViewGroup mCreateCardView;

    @BindView(R.id.credit_card_list_sp)
    Spinner mCreditCardSpinner;

    /**
     * Faded in by showBankCampaign, faded by clearCardForm, and hidden directly by showNoCards.
     */
    @BindView(R.id.bank_discount_summary_container)
    ViewGroup mBankDiscountSummary;

    @BindView(R.id.checkout_my_cards_btn)
    Button mViewMyCards;

    @BindView(R.id.checkout_new_card_btn)
    Button mViewNewCard;

    /**
     * These fields are filled by PaymentCreditCardFragment_MembersInjector through initComponent.
     * They are package-visible so that class can assign them, and createPresenter reads them, so
     * injection must come first.
     */
    protected CommonSetUpInteractor commonSetUpInteractor;
    CheckoutInteractor checkoutInteractor;
    EstablishmentsInteractor establishmentsInteractor;
    SessionInteractor sessionInteractor;
    FileProvider fileProvider;
    BankCampaignInteractor bankCampaignInteractor;

    /**
     * Assigned in bindSectionView when a drawn component's checkout section flags it. They stay
     * null until the new-card form has been drawn, and onActivityResult writes into them.
     */
    private AppCompatEditText ownerNameInput;
    private AppCompatEditText expiryDateInput;
    private AppCompatEditText cardNumberInput;
    /**
     * The card-number field that last lost focus. showNoCards clears its text.
     */
    private EditText focusedEditText;

    /**
     * The row that the next drawn component is added to. Resetting it to null makes the next
     * component start a new row instead of joining a row from another container.
     */
    private LinearLayout currentLayout;
    private ComponentDrawer.VALUE_SECTION_COMPONENT section;
    /**
     * Drawers are kept in drawing order, one list per form. Each list is handed to its drawers as
     * siblings and iterated when building the payment bundle.
     */
    private List<ComponentDrawer> registeredCardDrawers = new ArrayList<>();
    private List<ComponentDrawer> newCardDrawers = new ArrayList<>();

    private InputDrawer activeInputDrawer;
    private Currency currency;
    private CreditCardSpinnerAdapter creditCardSpinnerAdapter;

    /**
     * The host activity, set in onAttach and cleared in onDetach, so notifyDiscountListener must
     * null-check it.
     */
    private PaymentCreditCardListener listener;

    /**
     * Passes the injected interactors and this view to the presenter, so it depends on injection
     * having already run.
     */
    public PaymentCreditCardPresenter createPresenter() {
        return new PaymentCreditCardPresenter(sessionInteractor,
                establishmentsInteractor,
                checkoutInteractor,
                this,
                bankCampaignInteractor, commonSetUpInteractor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes every component section lookup in this fragment to the checkout section before any
        // component is drawn.
        section = ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT;
    }

    @Override
    protected void initComponent(@NonNull DiComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_credit_card_payment, container, false);
        // Assigns the @BindView fields and the two button click handlers through
        // PaymentCreditCardFragment_ViewBinding. onViewCreated uses these views, so binding has to
        // happen here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks Appsee to treat the saved-card list and the new-card form as sensitive views.
        Appsee.markViewAsSensitive(mCreditCardListView);
        Appsee.markViewAsSensitive(mCreateCardViewContainer);
        Appsee.markViewAsSensitive(mCreateCardView);

        // Read once here and reused by showBankCampaign to format discount amounts.
        currency = getCurrentPresenter().getCurrency();

        // Every spinner selection sends the chosen saved card to the presenter for validation.
        mCreditCardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectCard(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Nothing
            }
        });

        // Started last, after the spinner listener and the currency are set, because the presenter
        // calls back into this view to draw cards and components.
        getCurrentPresenter().start();
    }

    /**
     * Does nothing until showCreditCards has created a non-empty adapter. selectCard is called
     * directly because Spinner does not fire onItemSelected when position 0 is already selected.
     */
    public void selectFirstCard() {
        if (mCreditCardSpinner != null && creditCardSpinnerAdapter != null && creditCardSpinnerAdapter.getCount() > 0) {
            mCreditCardSpinner.setSelection(0);
            selectCard(0);
        }
    }

    /**
     * Needs creditCardSpinnerAdapter to exist, which happens only after showCreditCards has bound
     * the spinner.
     */
    private void selectCard(int position) {
        CreditCard creditCard = creditCardSpinnerAdapter.getCard(position);
        getCurrentPresenter().validateSavedCard(creditCard);
    }

    /**
     * Switches to the new-card form and hides the saved-card list. The visibility change is posted
     * to run on the UI queue after the loading view has been hidden.
     */
    @Override
    public void showCards() {
        currentLayout = null;

        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                mCreditCardListView.setVisibility(View.GONE);
                mCreateCardView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only reveals the saved-card list and leaves the new-card form's visibility as it is.
     */
    public void showCreditCardList() {
        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                mCreditCardListView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the spinner only when it has no adapter or an empty one. Later calls keep the existing
     * list and selection, and the cards argument is then ignored.
     */
    @Override
    public void showCreditCards(List<CreditCard> cards) {
        currentLayout = null;

        if (mCreditCardSpinner.getAdapter() == null
                || mCreditCardSpinner.getAdapter().isEmpty()) {
            creditCardSpinnerAdapter = ViewUtils.bindCreditCardSpinner(getContext(), mCreditCardSpinner, cards);
        }
        mCreditCardSpinner.post(new Runnable() {
            @Override
            public void run() {
                // An undrawn form (no children) is made INVISIBLE and keeps its space, while a
                // drawn form is made GONE. In both cases the presenter then starts drawing the
                // registered-card components.
                if (mCreateCardViewContainer.getChildCount() == 0) mCreateCardView.setVisibility(View.INVISIBLE);
                else mCreateCardView.setVisibility(View.GONE);
                getCurrentPresenter().drawRegisteredCard();
            }
        });
    }

    /**
     * Called by the presenter for each component. Calls that arrive while the fragment is not
     * added are ignored.
     */
    @Override
    public void showComponent(@NonNull UiComponent component, final String layoutId) {
        if (isAdded()) {
            ViewGroup containerView = null;
            final ComponentDrawer drawer = ComponentDrawer.create(getActivity(), component, section, new InputDrawer.OnInputActionClicked() {
                @Override
                public void onActionClicked() {
                    final Intent scanIntent = new Intent(getContext(), CardIOActivity.class);
                    // The card.io scanner is asked to capture the expiry date, and not to ask for
                    // CVV or postal code.
                    scanIntent.putExtra("io.card.payment.requireExpiry", true);
                    scanIntent.putExtra("io.card.payment.requireCVV", false);
                    scanIntent.putExtra("io.card.payment.requirePostalCode", false);
                    // 1002 identifies the card scan result in onActivityResult
                    startActivityForResult(scanIntent, 1002);
                }
            });
            if (drawer == null) {
                return;
            }
            // The drawer joins its sibling list before the posted bind runs, so setSiblingDrawers
            // in bindDrawer already includes it.
            switch (layoutId) {
                case "new_card":
                    newCardDrawers.add(drawer);
                    containerView = mCreateCardViewContainer;
                    break;
                case "registered_card":
                    registeredCardDrawers.add(drawer);
                    containerView = mRegisteredCardViewContainer;
                    break;
            }
            // Binding is posted to the container's queue so the drawer is inflated into the
            // container on a later UI-thread pass.
            containerView.post(new Runnable() {
                @Override
                public void run() {
                    bindDrawer(drawer, layoutId);
                }
            });

        }
    }

    /**
     * Handles only the scan result for request 1002. A scan is used only when its expiry is valid,
     * and the input fields it writes must already have been assigned by bindSectionView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && data != null && data.hasExtra("io.card.payment.scanResult")) {
            io.card.payment.CreditCard result = data.getParcelableExtra("io.card.payment.scanResult");
            if (result.isExpiryValid()) {
                ownerNameInput.setText(result.cardholderName);
                expiryDateInput.setText(formatExpiry(result));
                cardNumberInput.setText(result.cardNumber);
                // Focusing the number field means that when focus later leaves it, the listener
                // set in bindSectionView validates the scanned number.
                cardNumberInput.requestFocus();
            }
        }
    }

    /**
     * Sets a Calendar to day 1 of the scanned month, subtracting 1 because Calendar months are
     * zero-based, and formats it as MM/yyyy. For example, scanned month 3 becomes Calendar month 2
     * and prints as "03" followed by the four-digit year.
     */
    private String formatExpiry(io.card.payment.CreditCard scanResult) {
        int year = scanResult.expiryYear, month = scanResult.expiryMonth;
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        Date d = new Date();
        d.setYear(year);
        return String.valueOf(DateFormat.format("MM/yyyy", cal));
    }


    /**
     * Clears any bank campaign first. The form is drawn only when its container is empty;
     * otherwise the already drawn form is just shown again.
     */
    @OnClick(R.id.checkout_new_card_btn)
    public void onClickCreateCard() {
        getCurrentPresenter().removeBankCampaign();
        if (mCreateCardViewContainer.getChildCount() == 0) {
            clearNewCardContainer();
            getCurrentPresenter().drawNewCard();
        } else {
            showCards();
        }
    }

    /**
     * Clears any bank campaign, asks the presenter to show the saved cards, and validates the card
     * at position 0.
     */
    @OnClick(R.id.checkout_my_cards_btn)
    public void onClickMyCards() {
        getCurrentPresenter().removeBankCampaign();
        getCurrentPresenter().showCreditCards();
        selectCard(0);
    }



    /**
     * Chooses the container and sibling list from the layout id, inflates the component, places it
     * in the current row, and records card fields. notifyComponentDrawn at the end triggers the
     * next component, which is what keeps drawing sequential.
     */
    private void bindDrawer(ComponentDrawer drawer, String parentLayoutId) {
        ViewGroup containerView = null;
        switch (parentLayoutId) {
            case "new_card":
                containerView = mCreateCardViewContainer;
                drawer.setSiblingDrawers(newCardDrawers);
                break;
            case "registered_card":
                containerView = mRegisteredCardViewContainer;
                drawer.setSiblingDrawers(registeredCardDrawers);
                break;
        }
        View renderedComponent = drawer.inflate(containerView, drawer.getStyleType());

        // Returns either the existing row or a new one, depending on the component's style type.
        // Keeping the result in currentLayout lets consecutive components share a row.
        currentLayout = ViewUtils.obtainLayoutLine(renderedComponent, drawer.getStyleType(), currentLayout, containerView, containerView.getResources(), LayoutInflater.from(containerView.getContext()));
        ViewUtils.addComponentToLine(renderedComponent, drawer, currentLayout, containerView, section);

        if (ViewUtils.isInputSectionDisplayed(drawer, section)) {
            activeInputDrawer = (InputDrawer) drawer;
        }
        bindSectionView(drawer, renderedComponent);
        notifyComponentDrawn(parentLayoutId);
    }

    /**
     * Looks up the component's checkout section and, from its flags, keeps references to the
     * card-number, owner-name and expiry inputs. The rendered view must be an AppCompatEditText
     * for those flags.
     */
    private void bindSectionView(ComponentDrawer drawer, View view) {
        UiComponentSection section = drawer.getComponent().getSection(this.section);

        if (section != null && section.isCreditCardInput()) {
            cardNumberInput = (AppCompatEditText) view;
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When the number field loses focus, all whitespace is stripped ("1234 5678"
                    // becomes "12345678"). The result is set as the alias of a new CreditCard,
                    // which goes to the presenter with the file provider for validation.
                    if (!hasFocus && v instanceof EditText) {

                        CreditCard card = new CreditCard();
                        focusedEditText = (EditText) v;
                        card.setAlias(((EditText) v).getText().toString().replaceAll("\\s+", ""));
                        getCurrentPresenter().validateNewCard(card, fileProvider);
                    }
                }
            });
        }
        if (section != null && section.isOwnerNameInput()) {
            ownerNameInput = (AppCompatEditText) view;
        }

        if (section != null && section.isExpiracyDateInput()) {
            expiryDateInput = (AppCompatEditText) view;
        }
    }

    /**
     * Asks the presenter for the next component of the same form, continuing the drawing chain.
     */
    private void notifyComponentDrawn(String parentLayoutId) {
        getCurrentPresenter().drawNextComponent(section, parentLayoutId);
    }

    /**
     * Adds the selected spinner card's id and alias, then reuses the shared path for the
     * registered-card form. It needs a selected card in the spinner.
     */
    @Override
    public Bundle buildCardBundle(Bundle bundle) {
        bundle.putString(BuilderDeliveryDto.ValuesPayOnlineSavedCard.CARD_ID.toString(), ((CreditCard) mCreditCardSpinner.getSelectedItem()).getId().toString());
        bundle.putString(BuilderDeliveryDto.ValuesPayOnlineSavedCard.CARD_ALIAS.toString(), ((CreditCard) mCreditCardSpinner.getSelectedItem()).getAlias());
        return buildCardBundleWithToken(bundle, "registered_card");
    }

    /**
     * Clears earlier input errors, then marks the request as a new or saved card payment by
     * swapping PAY_ONLINE_NEW and PAY_ONLINE_SAVED in the Set stored under REQUEST_PARAMS_BUILD.
     * The bundle must already contain that Set.
     */
    @Override
    public Bundle buildCardBundleWithToken(Bundle bundle, String layoutId) {

        HashMap mapData = new HashMap<>();
        List<ComponentDrawer> componentDrawers = null;
        BuilderDeliveryDto.ValuesPayMethod valuesPayMethod = null;

        InputValidatorUtils.clearErrors(getCurrentPresenter().getInputErrors());

        switch (layoutId) {
            case "new_card":
                componentDrawers = newCardDrawers;
                ((Set) bundle.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString())).remove(BuilderDeliveryDto.CheckoutParams.PAY_ONLINE_SAVED);
                ((Set) bundle.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString())).add(BuilderDeliveryDto.CheckoutParams.PAY_ONLINE_NEW);
                valuesPayMethod = BuilderDeliveryDto.ValuesPayMethod.VALUES_PAY_NEW_CARD;
                break;
            case "registered_card":
                componentDrawers = registeredCardDrawers;
                ((Set) bundle.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString())).remove(BuilderDeliveryDto.CheckoutParams.PAY_ONLINE_NEW);
                ((Set) bundle.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString())).add(BuilderDeliveryDto.CheckoutParams.PAY_ONLINE_SAVED);
                valuesPayMethod = BuilderDeliveryDto.ValuesPayMethod.VALUES_PAY_REGISTERED_CARD;
                break;
        }

        String value = "";
        for (ComponentDrawer drawer : componentDrawers) {
            // Collects only drawers whose checkout section is displayed, or whose view is on
            // screen, and whose checkout section has an id.
            if ((ViewUtils.isSectionDisplayed(drawer.getComponent(), ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT) || drawer.getView().isShown())
                    && drawer.getComponent().getSection(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId() != null) {
                value = (String) drawer.getValue().get("VALUE_COMPONENT_UI");

                // Validation adds errors to the presenter's error collection but does not skip the
                // field, so the value is still added to the map.
                InputValidatorUtils.validateField(value,
                        drawer,
                        getResources(),
                        getCurrentPresenter().getInputErrors(),
                        ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT);

                // A non-empty encryption setting switches the value to its encrypted form. For
                // example, two collected fields where only the second has encryption give a map of
                // {id1: plain value, id2: encrypted value}.
                if (!drawer.getComponent().getSection(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getEncryption().isEmpty()) {
                    value = encryptValue(value);
                }

                mapData.put(drawer.getComponent().getSection(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT).getId(), value);
            }
        }
        // Stores the map under VALUES_PAY_NEW_CARD or VALUES_PAY_REGISTERED_CARD, depending on the
        // form.
        bundle.putSerializable(valuesPayMethod.toString(), mapData);

        BankCampaign campaign = getCurrentPresenter().getBankCampaign();
        if (campaign != null) {
            bundle.putSerializable(BuilderDeliveryDto.ValuesPayMethod.VALUES_CAMPAIGN_ID.toString(),
                    campaign.getId());
        } else {
            // The campaign id is removed when there is no campaign, so a value left by an earlier
            // call on the same bundle is not sent.
            bundle.remove(BuilderDeliveryDto.ValuesPayMethod.VALUES_CAMPAIGN_ID.toString());
        }
        return bundle;
    }

    private String encryptValue(String value) {
        try {
            // Encrypts with the public key read from the stream that fileProvider opens.
            value = SecurityUtils.encryptWithKeyStream(value, fileProvider.openPublicKeyStream());
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchProviderException | IOException e) {
            // An empty value is sent when encryption fails.
            value = "";
        }
        return value;
    }

    @Override
    public boolean isFormValid() {
        // Returns only whether the new-card form view is currently shown on screen. It does not
        // check the field contents.
        return mCreateCardView.isShown();
    }

    @Override
    public void showCardError(String layoutId) {
        // A new-card error goes back to the form, and a registered-card error goes back to the
        // saved-card list.
        switch (layoutId) {
            case "new_card":
                showCards();
                Log.debug(TAG, "PaymentHome CreditCard finished.");
                break;
            case "registered_card":
                showCreditCardList();
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Attaching to a context that does not implement the listener fails immediately.
        if (!(activity instanceof PaymentCreditCardListener)) {
            throw new RuntimeException(activity.toString()
                    + " must implement PaymentCreditCardListener");
        }
        listener = (PaymentCreditCardListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Removes the drawn form views and resets the row, so the next drawNewCard starts from an
     * empty container.
     */
    public void clearNewCardContainer() {
        currentLayout = null;
        mCreateCardViewContainer.removeAllViews();
    }

    /**
     * Only shows or hides the my-cards button.
     */
    @Override
    public void setCardFormEnabled(boolean enable) {
        if (enable) {
            mViewMyCards.setVisibility(View.VISIBLE);
        } else {
            mViewMyCards.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearCardForm() {
        // Uses the same 200 ms fade as showBankCampaign with the opposite flag, then reports that
        // no discount applies.
        AnimationUtils.fadeVisibility(mBankDiscountSummary, true, 200);
        notifyDiscountListener(false);
    }

    @Override
    public void showBankCampaign(BankCampaign campaign) {
        TextView text = (TextView) mBankDiscountSummary.findViewById(R.id.bank_summary_message);
        // Combines the discount, formatted in the currency read in onViewCreated, with the
        // campaign name into the summary text.
        text.setText(getString(R.string.bank_summary_message_format,
                StringUtils.formatCurrency(campaign.getCalculatedDiscount(), currency),
                campaign.getName()));
        AnimationUtils.fadeVisibility(mBankDiscountSummary, false, 200);
        notifyDiscountListener(true);
    }

    @Override
    public void showNoCards() {
        // Acts only after a card-number field has lost focus at least once. It clears that field
        // and hides the summary without animation.
        if (focusedEditText != null) {
            focusedEditText.setText("");
            mBankDiscountSummary.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the fragment is detached.
     */
    private void notifyDiscountListener(boolean discountApplied) {
        if (listener != null) {
            listener.onBankDiscountChanged(discountApplied);
        }
    }

    /**
     * The host activity receives true when a bank discount is shown and false when it is cleared.
     */
    public interface PaymentCreditCardListener {

        void onBankDiscountChanged(boolean applied);
    }
}

/*
 * Connects PaymentCreditCardFragment's @BindView fields to views found by id in the inflated
 * layout, and routes the new-card and my-cards buttons to onClickCreateCard and onClickMyCards. It
 * is created when ButterKnife.bind runs in the fragment's onCreateView. unbind reverses every
 * assignment and removes both click listeners so the views no longer reach the fragment.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PaymentCreditCardFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, which marks the bindings as cleared.
   */
  private PaymentCreditCardFragment target;

  /**
   * The two button views are kept only so unbind can remove their click listeners.
   */
  private View newCardButtonView;

  private View myCardsButtonView;

  @UiThread
  public PaymentCreditCardFragment_ViewBinding(final PaymentCreditCardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in the message. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.checkout_new_card_btn, "field 'mViewNewCard' and method 'onClickCreateCard'");
    target.mViewNewCard = Utils.castView(view, R.id.checkout_new_card_btn, "field 'mViewNewCard'", Button.class);
    newCardButtonView = view;
    // DebouncingOnClickListener wraps the handler so rapid repeated taps are debounced before
    // reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateCard();
      }
    });
    // containerCreditCards needs no cast because the field is a plain View. The other fields are
    // checked against their declared types by findRequiredViewAsType.
    target.containerCreditCards = Utils.findRequiredView(source, R.id.container_credit_cards, "field 'containerCreditCards'");
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_container_loading_cc, "field 'mLoadingView'", ViewGroup.class);
    target.mRegisteredCardViewContainer = Utils.findRequiredViewAsType(source, R.id.content_registered_card_container, "field 'mRegisteredCardViewContainer'", ViewGroup.class);
    target.mCreditCardListView = Utils.findRequiredViewAsType(source, R.id.include_layout_credit_card_list, "field 'mCreditCardListView'", ViewGroup.class);
    target.mCreateCardView = Utils.findRequiredViewAsType(source, R.id.include_layout_create_credit_card, "field 'mCreateCardView'", ViewGroup.class);
    target.mCreditCardSpinner = Utils.findRequiredViewAsType(source, R.id.credit_card_list_sp, "field 'mCreditCardSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.checkout_my_cards_btn, "field 'mViewMyCards' and method 'onClickMyCards'");
    target.mViewMyCards = Utils.castView(view, R.id.checkout_my_cards_btn, "field 'mViewMyCards'", Button.class);
    myCardsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCards();
      }
    });
    target.mCreateCardViewContainer = Utils.findRequiredViewAsType(source, R.id.content_create_card_container, "field 'mCreateCardViewContainer'", ViewGroup.class);
    target.mBankDiscountSummary = Utils.findRequiredViewAsType(source, R.id.bank_discount_summary_container, "field 'mBankDiscountSummary'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCreditCardFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewNewCard = null;
    target.containerCreditCards = null;
    target.mLoadingView = null;
    target.mRegisteredCardViewContainer = null;
    target.mCreditCardListView = null;
    target.mCreateCardView = null;
    target.mCreditCardSpinner = null;
    target.mViewMyCards = null;
    target.mCreateCardViewContainer = null;
    target.mBankDiscountSummary = null;

    // Removing the listeners drops the anonymous handlers that hold the fragment.
    newCardButtonView.setOnClickListener(null);
    newCardButtonView = null;
    myCardsButtonView.setOnClickListener(null);
    myCardsButtonView = null;
  }
}

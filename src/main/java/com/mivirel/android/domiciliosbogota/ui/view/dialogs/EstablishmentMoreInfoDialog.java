/*
 * Shows the details of one establishment: name, category, rating and comment count, delivery time
 * and cost, minimum order and accepted payment methods. newInstance copies the needed values from
 * an Establishment into a serializable EstablishmentDialogData and puts it in the arguments
 * together with the currency. onCreateView reads them back and binds the views, and onViewCreated
 * fills those views. The dialog keeps only the data object, not the Establishment, and the close
 * button dismisses it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;

import java.io.Serializable;
import java.util.List;

public class EstablishmentMoreInfoDialog extends DialogFragment {
    @BindView(R.id.cash_method)
    View mCashMethod;

    @BindView(R.id.establishment_category_tv)
    TextView mCategory;

    @BindView(R.id.dataphone_method)
    View mDataphoneMethod;

    @BindView(R.id.establishment_delivery_cost_tv)
    TextView mDeliveryCost;

    @BindView(R.id.establishment_delivers_in_tv)
    TextView mDeliversIn;

    @BindView(R.id.establishment_title_tv)
    TextView mEstablishmentName;

    @BindView(R.id.establishment_minimum_order_cost_tv)
    TextView mMinimumCost;

    @BindView(R.id.establishment_num_comments_tv)
    TextView mNumComments;

    @BindView(R.id.online_method)
    View mOnlineMethod;

    @BindView(R.id.establishment_rating_bar)
    RatingBar mRatingBar;

    @BindView(R.id.sodexo_method)
    View mSodexoMethod;

    /**
     * Set only from the arguments, so the dialog must be created by newInstance. onViewCreated
     * reads dialogData without a null check.
     */
    private EstablishmentDialogData dialogData;
    private Currency currency;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            dialogData = (EstablishmentDialogData) this.getArguments().getSerializable("data");
            currency = (Currency) this.getArguments().getSerializable("currency");
        }
        // Inflating with attachToRoot false returns the layout root, so the fragment adds it
        // itself.
        View view = inflater.inflate(R.layout.dialog_establishment_more_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All four payment views start hidden, so only the methods present in the list, or online
        // payment, become visible.
        mCashMethod.setVisibility(View.GONE);
        mOnlineMethod.setVisibility(View.GONE);
        mDataphoneMethod.setVisibility(View.GONE);
        mSodexoMethod.setVisibility(View.GONE);
        // Strings are matched exactly, case included, and unknown names are ignored. Example:
        // ["Efectivo", "Bonos", "Cheque"] makes mCashMethod and mSodexoMethod visible and leaves
        // the others hidden. An empty list leaves all four hidden.
        for (String method : dialogData.paymentMethodList) {
            switch (method) {
                case "Efectivo":
                    mCashMethod.setVisibility(View.VISIBLE);
                    break;
                case "Tarjeta":
                    mDataphoneMethod.setVisibility(View.VISIBLE);
                    break;
                case "Bonos":
                    mSodexoMethod.setVisibility(View.VISIBLE);
                    break;
                case "pago online":
                    mOnlineMethod.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The online flag shows the online view even when "pago online" is absent from the list,
        // and it never hides that view.
        if (dialogData.isOnline) {
            mOnlineMethod.setVisibility(View.VISIBLE);
        }

        mNumComments.setVisibility(View.VISIBLE);
        // The comment count and delivery time are formatted through string resources. The minimum
        // cost goes through StringUtils.formatCurrency with the currency from the arguments, while
        // the delivery cost is already a string and is shown as is.
        mNumComments.setText(getString(R.string.num_comments_format, dialogData.numComments));
        mCategory.setText(dialogData.category);
        mDeliversIn.setText(getString(R.string.delivery_in_format, dialogData.deliversIn));
        mMinimumCost.setText(StringUtils.formatCurrency(dialogData.minimumCost, currency));
        mDeliveryCost.setText(dialogData.deliveryCost);
        mEstablishmentName.setText(dialogData.name);
        mRatingBar.setRating(dialogData.rating);
    }

    @OnClick(R.id.close_dialog)
    void onCloseDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * The currency travels separately because the minimum cost is stored as a plain number and is
     * formatted only when shown.
     */
    public static EstablishmentMoreInfoDialog newInstance(Establishment establishment, Currency currency) {
        EstablishmentDialogData data = toDialogData(establishment);
        EstablishmentMoreInfoDialog dialog = new EstablishmentMoreInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("currency", currency);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Arguments must follow the constructor's order. Rating and its count, for example, sit
     * between category and name, so swapping two arguments of the same type would still compile
     * but show the wrong values.
     */
    private static EstablishmentDialogData toDialogData(Establishment establishment) {
        return new EstablishmentDialogData(establishment.getPaymentMethodsStringList(),
                establishment.getMinimumOrderCost(),
                establishment.getDeliveryTime(),
                establishment.getBaseDeliveryFunction(),
                establishment.getMainCategory(),
                establishment.getRating(),
                establishment.getRatingQuantity(),
                establishment.getName(),
                establishment.hasOnlinePayment());
    }

    /**
     * Serializable so it can go into the Bundle through putSerializable and come back with the
     * arguments when the fragment is recreated. Its fields are final and are read directly by the
     * enclosing dialog.
     */
    public static class EstablishmentDialogData implements Serializable {
        private final List<String> paymentMethodList;
        /**
         * A plain amount, formatted with the dialog's currency only when displayed.
         */
        private final double minimumCost;
        /**
         * deliversIn fills the delivery_in_format string and numComments fills the
         * num_comments_format string.
         */
        private final int deliversIn, numComments;
        private final float rating;
        /**
         * deliveryCost is displayed exactly as given, with no currency formatting.
         */
        private final String deliveryCost, category, name;
        private final boolean isOnline;

        EstablishmentDialogData(List<String> paymentMethodList, double minimumCost, int deliversIn, String deliveryCost, String category, float rating, int numComments, String name, boolean isOnline) {
            this.paymentMethodList = paymentMethodList;
            this.minimumCost = minimumCost;
            this.deliversIn = deliversIn;
            this.deliveryCost = deliveryCost;
            this.category = category;
            this.rating = rating;
            this.numComments = numComments;
            this.name = name;
            this.isOnline = isOnline;
        }
    }
}

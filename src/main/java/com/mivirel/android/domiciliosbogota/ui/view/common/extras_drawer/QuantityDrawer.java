/*
 * Draws one extra as a row with its name, its price and minus and plus buttons, and moves a count
 * between the extra and its group. After createView inflates and binds the row, each button click
 * changes the extra's quantity and the group's quantity together. It then redraws the count with a
 * short animation, recomputes whether the group is complete and asks the view to show progress.
 * The plus button is capped by the group maximum; at the cap, the row flashes and the header is
 * refreshed instead.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;

public class QuantityDrawer extends ExtrasDrawer implements View.OnClickListener {

    @BindView(R.id.quantity_tv)
    TextView quantityTv;
    @BindView(R.id.minus_btn)
    ImageButton minusBtn;
    @BindView(R.id.name_tv)
    TextView titleTv;
    @BindView(R.id.plus_btn)
    ImageButton plusBtn;
    @BindView(R.id.price_tv)
    TextView priceTv;

    private View view;

    private ExtrasView mExtrasView;

    public QuantityDrawer(Extras extra, ExtrasGroup extrasGroup, ExtrasDrawer headerDrawer, int position) {
        super(extra, extrasGroup, headerDrawer, position);
    }

    @Override
    public View createView(ViewGroup parentViewGroup, Currency currency, ExtrasView extrasView) {
        setContext(parentViewGroup.getContext());
        setCurrency(currency);
        setView(getInflater().inflate(R.layout.layout_item_extras_quantity_buttons, parentViewGroup, false));
        mExtrasView = extrasView;

        ButterKnife.bind(this, getView());
        bindData();
        return getView();
    }

    private void bindData() {
        // With no context, the row stays unbound and the buttons get no listener.
        if (getContext() == null) {
            return;
        }

        titleTv.setText(getExtra().getName());
        priceTv.setText(
                getContext().getResources()
                        .getString(R.string.plus_price, StringUtils.formatCurrency(getExtra().getPrice(), getCurrency()))
        );
        quantityTv.setText(String.valueOf(getExtra().getQuantity()));
        minusBtn.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
    }

    private void updateQuantityText() {
        quantityTv.setText(String.valueOf(getExtra().getQuantity()));
        AnimationUtils.createUpdateAnimator(quantityTv, 500).start();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (view == minusBtn) {
            // Decrements only while this extra has at least one, so neither count drops for an
            // extra at zero.
            if (getExtra().getQuantity() >= 1) {
                getExtra().setQuantity(getExtra().getQuantity() - 1);
                getExtrasGroup().setQuantity(getExtrasGroup().getQuantity() - 1);
            }
        } else if (view == plusBtn) {
            // Example: with max 3 and group quantity 2, one more is allowed. At 3, the click goes
            // to the limit animation instead.
            if (getExtrasGroup().getQuantity() < getExtrasGroup().getMaxAmount()) {
                getExtra().setQuantity(getExtra().getQuantity() + 1);
                getExtrasGroup().setQuantity(getExtrasGroup().getQuantity() + 1);
            } else {
                showMaxReachedAnimation();
            }
        }

        // Runs on every click, including ones that changed nothing, so the count animates even at
        // a limit.
        updateQuantityText();
        // The group counts as complete only at exactly the maximum. For example, max 3 with
        // quantity 2 gives false.
        getExtrasGroup().setEverythingCorrect(getExtrasGroup().getMaxAmount() == getExtrasGroup().getQuantity());
        mExtrasView.showProgress();
    }

    private void showMaxReachedAnimation() {
        // The header cast requires the drawer passed to the constructor to be a GroupHeaderDrawer
        // whose createView has already run.
        AnimationUtils.animateLimitReached(getView(), 400);
        ((GroupHeaderDrawer) getHeaderDrawer()).refreshExtras();
    }
}

/*
 * Draws one extra of a group as a checkbox row showing its price, and keeps the shared ExtrasGroup
 * counters in step with the check state. createView must run first. It sets currency and context
 * (which also creates the inflater used for the row), binds the views and wires this object as the
 * checkbox listener. Each check adds one to the group quantity and this extra's price to the group
 * total, and each uncheck subtracts them. A check made while the group quantity equals its maximum
 * is undone, and the row and its header flash instead.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class CheckboxDrawer extends ExtrasDrawer implements CompoundButton.OnCheckedChangeListener {

    public CheckboxDrawer(Extras extra, ExtrasGroup extrasGroup, ExtrasDrawer headerDrawer, int position) {
        super(extra, extrasGroup, headerDrawer, position);
    }

    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    private View view;

    private ExtrasView mExtrasView;

    @Override
    public View createView(ViewGroup parentViewGroup, Currency currency, ExtrasView extrasView) {
        setCurrency(currency);
        setContext(parentViewGroup.getContext());
        setView(getInflater().inflate(R.layout.layout_item_extras_checkbox, parentViewGroup, false));
        mExtrasView = extrasView;

        ButterKnife.bind(this, getView());
        bindData();
        return getView();
    }

    private void bindData() {
        // Returns before touching the views if no context is set, leaving the row blank and with
        // no listener.
        if (getContext() == null) {
            return;
        }

        priceTv.setText(
                getContext().getResources()
                        .getString(R.string.plus_price, StringUtils.formatCurrency(getExtra().getPrice(), getCurrency()))
        );
        checkBox.setText(getExtra().getName());
        checkBox.setOnCheckedChangeListener(this);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // Example: with max 2 and quantity already 2, a third check lands here, so this branch
            // never raises quantity past the max.
            if (getExtrasGroup().getQuantity() == getExtrasGroup().getMaxAmount()) {
                // Revert the check without counting it as an unselection
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(!b);
                compoundButton.setOnCheckedChangeListener(this);
                showMaxWarning();
            } else {
                updateQuantity(1, AlgorithmType.PLUS);
            }
        } else {
            updateQuantity(-1, AlgorithmType.MINUS);
        }

        // Reads the button rather than b, so after a reverted check the extra is stored as
        // unselected.
        getExtra().setSelected(compoundButton.isChecked());
        // Recomputed after every change, including a reverted one. With min 1 and quantity 0 after
        // an uncheck, this gives false.
        getExtrasGroup().setEverythingCorrect(getExtrasGroup().getQuantity() >= getExtrasGroup().getMinAmount());
    }

    private void showMaxWarning() {
        // The header cast requires the header drawer given to the constructor to be a
        // GroupHeaderDrawer, and refreshExtras uses the ExtrasView that header received in its own
        // createView.
        AnimationUtils.animateLimitReached(getView(), 400);
        ((GroupHeaderDrawer) getHeaderDrawer()).refreshExtras();
    }

    private enum AlgorithmType {
        PLUS,
        MINUS
    }

    /**
     * Applies amount to the group quantity, then adds or subtracts this extra's price from the
     * total by type before asking the view to show progress. mExtrasView is set only in
     * createView.
     */
    private void updateQuantity(int amount, AlgorithmType type) {
        getExtrasGroup().setQuantity(getExtrasGroup().getQuantity() + amount);

        switch (type) {
            case PLUS:
                getExtrasGroup().setTotal(getExtrasGroup().getTotal() + getExtra().getPrice());
                break;
            case MINUS:
                getExtrasGroup().setTotal(getExtrasGroup().getTotal() - getExtra().getPrice());
                break;
        }

        mExtrasView.showProgress();
    }
}

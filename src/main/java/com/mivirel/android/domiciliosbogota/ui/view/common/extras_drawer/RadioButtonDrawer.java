/*
 * Draws one extra as a radio button row with its price, for groups where one option is chosen.
 * Creating any such drawer marks its group as complete. On a check, the extra is marked selected
 * and the group total is set to this extra's price rather than added to. The view then shows
 * progress, and the other drawers in the group's list are marked unselected and rebound so their
 * buttons clear.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasView;

public class RadioButtonDrawer extends ExtrasDrawer implements CompoundButton.OnCheckedChangeListener {

    public RadioButtonDrawer(Extras extra, ExtrasGroup extrasGroup, ExtrasDrawer headerDrawer, int position) {
        super(extra, extrasGroup, headerDrawer, position);
        extrasGroup.setEverythingCorrect(true);
    }

    @BindView(R.id.right_text)
    TextView rightTextView;
    @BindView(R.id.radio_button)
    RadioButton radioButton;

    private View view;

    private ExtrasView mExtrasView;

    @Override
    public View createView(ViewGroup parentViewGroup, Currency currency, ExtrasView extrasView) {
        // Keeps the first ExtrasView given, so a later createView with another view does not
        // replace it.
        if (mExtrasView == null) {
            mExtrasView = extrasView;
        }

        setContext(parentViewGroup.getContext());
        setView(LayoutInflater.from(getContext()).inflate(R.layout.layout_item_extras_radiobutton, parentViewGroup,
                false));
        setCurrency(currency);
        ButterKnife.bind(this, getView());
        bindData();
        return getView();
    }

    public void bindData() {
        if (getContext() == null) {
            return;
        }

        rightTextView.setText(
                getContext().getResources()
                        .getString(R.string.plus_price, StringUtils.formatCurrency(getExtra().getPrice(), getCurrency()))
        );
        radioButton.setText(getExtra().getName());
        // On a rebind, the listener from the previous bind is still attached. Clearing a button
        // here therefore fires onCheckedChanged with false, which does nothing.
        radioButton.setChecked(getExtra().isSelected());
        radioButton.setOnCheckedChangeListener(this);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecks are ignored; only the newly checked row updates the group.
        if (b) {
            getExtra().setSelected(b);
            getExtrasGroup().setTotal(getExtra().getPrice());
            mExtrasView.showProgress();

            // Deselect the other options of the group
            for (int index = 1; index < getExtrasGroup().getExtrasDrawerList().size(); index++) {
                if (index != getExtra().getPosition()) {
                    RadioButtonDrawer itemAdapter = (RadioButtonDrawer) getExtrasGroup().getExtrasDrawerList().get(
                            index);
                    itemAdapter.getExtra().setSelected(!b);
                    itemAdapter.bindData();
                }
            }
        }
    }
}

/*
 * Base for every row drawer in an extras list. It holds the extra being drawn, its group, the
 * group's header drawer and the row's position, plus the currency, context and inflater that
 * subclasses fill in from createView. The two-argument constructor is for a header row and leaves
 * extra and headerDrawer null.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasView;

import java.io.Serializable;

public abstract class ExtrasDrawer implements Serializable {

    private Extras extra;

    private ExtrasGroup extrasGroup;

    private ExtrasDrawer headerDrawer;

    /**
     * Set only through setContext, so it stays null until that runs.
     */
    private LayoutInflater inflater;

    private Context context;

    private Currency currency;

    private int position;

    protected ExtrasDrawer(ExtrasGroup extrasGroup, int position) {
        this.extrasGroup = extrasGroup;
        this.position = position;
    }

    protected ExtrasDrawer(Extras extra, ExtrasGroup extrasGroup, ExtrasDrawer headerDrawer, int position) {
        this.extra = extra;
        this.extrasGroup = extrasGroup;
        this.headerDrawer = headerDrawer;
        this.position = position;
    }

    /**
     * Inflates and binds the row under parentViewGroup and returns it. Implementations set context
     * and currency here, so their getters return null before the first call.
     */
    public abstract View createView(ViewGroup parentViewGroup, Currency currency, ExtrasView extrasView);

    public int getPosition() {
        return position;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public ExtrasDrawer getHeaderDrawer() {
        return headerDrawer;
    }

    public ExtrasGroup getExtrasGroup() {
        return extrasGroup;
    }

    public Extras getExtra() {
        return extra;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Also rebuilds the inflater from the new context, which keeps the two in step.
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
}

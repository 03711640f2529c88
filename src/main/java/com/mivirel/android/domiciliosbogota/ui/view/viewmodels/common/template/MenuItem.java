/*
 * Adds section support to items shown inside a menu. Each item keeps a reference to the header it
 * belongs to, which the adapter reads and writes through getHeader and setHeader, while filtering
 * is left to each subclass.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template;

import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MenuItemViewHolder;

import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

public abstract class MenuItem extends AbstractItem<MenuItemViewHolder> implements IFilterable, ISectionable<MenuItemViewHolder, IHeader> {

    protected IHeader header;

    public MenuItem(String id) {
        super(id);
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }
}

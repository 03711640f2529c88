/*
 * Base list item for the flexible adapter whose identity is its string id alone: equals and
 * hashCode both use only id, so the adapter treats two items with equal ids as the same entry
 * whatever their title or subtitle.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {

    protected String id;
    protected String title;
    protected String subtitle = "";

    public AbstractItem(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AbstractItem) {
            AbstractItem inItem = (AbstractItem) inObject;
            // The id must be non-null here and in hashCode, or these calls throw
            // NullPointerException.
            return this.id.equals(inItem.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "id=" + id + ", title=" + title;
    }
}

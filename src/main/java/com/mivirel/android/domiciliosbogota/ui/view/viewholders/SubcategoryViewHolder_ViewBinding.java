/*
 * Links SubcategoryViewHolder's two optional view fields to its row layout and clears them on
 * unbind. Both lookups accept a missing id and leave the field null, which matches the holder's
 * null checks. unbind throws if it is called twice.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class SubcategoryViewHolder_ViewBinding implements Unbinder
{
    private SubcategoryViewHolder target;

    @UiThread
    public SubcategoryViewHolder_ViewBinding(SubcategoryViewHolder target, View source)
    {
        this.target = target;

        // Plain findViewById returns null for a missing id, so no type check or error applies to
        // the container.
        target.mContainer = source.findViewById(R.id.subcategory_container);
        target.mCategoryName = Utils.findOptionalViewAsType(source, R.id.subcategory_name_tv, "field 'mCategoryName'", TextView.class);
    }

    @Override
    public void unbind()
    {
        SubcategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainer = null;
        target.mCategoryName = null;
    }
}

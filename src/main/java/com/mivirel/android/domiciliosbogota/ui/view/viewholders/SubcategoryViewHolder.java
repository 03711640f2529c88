/*
 * Shows a subcategory's name in a menu list and reports taps on the row to the ExpandableAdapter.
 * The constructor binds views that may be absent and marks the row full span. bind then fills in
 * the name and attaches the click listener, both taken from the model's Category.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExpandableAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.SubcategoryViewModel;

/**
 * Row for a subcategory header. Like the other header rows, it spans the full grid width.
 */
public class SubcategoryViewHolder extends MenuItemViewHolder
{
    /**
     * A layout without this id leaves the field null, and bindName then does nothing.
     */
    @Nullable
    @BindView(R.id.subcategory_name_tv)
    TextView mCategoryName;

    @Nullable
    @BindView(R.id.subcategory_container)
    View mContainer;

    protected final Context context;
    private final ExpandableAdapter adapter;

    public SubcategoryViewHolder(View view, ExpandableAdapter adapter)
    {
        super(view, adapter);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        context = view.getContext();
        setFullSpan(true);
    }

    /**
     * On a recycled holder, each call replaces the text and the listener with those for the new
     * category.
     */
    public void bind(SubcategoryViewModel categoryViewModel)
    {
        final Category category = categoryViewModel.getCategory();
        bindName(category);
        bindContainerClick(category);
    }

    private void bindName(final Category category)
    {
        if (mCategoryName != null) {
            mCategoryName.setText(category.getName());
        }
    }

    private void bindContainerClick(final Category category)
    {
        // With no container view, no click listener is attached and taps on the row are not
        // reported.
        if (mContainer != null) {
            mContainer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    adapter.dispatchCategoryClicked(category);
                }
            });
        }
    }
}

/*
 * Behaves like the establishments list template, but builds its rows with EmptyRowViewModel
 * instead of PromoRowViewModel.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.EmptyRowViewModel;

public class FilteredListTemplateFragment extends EstablishmentsListTemplateFragment {
    @Override
    protected Class getRowViewModelClass() {
        return EmptyRowViewModel.class;
    }
}

/*
 * Builds the flat item lists that the list adapters show, turning model objects into view models.
 * An establishment list holds an optional text filter row, then an optional summary, promo or
 * banner row, then establishment rows under open and closed status headers. A favorites list gets
 * one header for each non-empty section. All methods are static, build a new list on each call and
 * keep no state between calls.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common;

import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.FilterViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnEventPerformed;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnEventPerformedFav;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnFilterChangedListener;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.PremiumListTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.PromoRowViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.BannerRowViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.EstablishmentViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.FavoritesEstablishmentViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.FilterSummaryViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.HeaderTypes;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.PremiumViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.PromoRowViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.StatusHeaderViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.TextFilterViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.CategoryViewModel;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public final class ViewModelUtils
{
    /**
     * Creates one view model per category, in input order, all sharing the same currency and
     * flags. The constructor takes extrasFlipped before isSelected, unlike this method's parameter
     * order. An empty input list gives an empty result.
     */
    public static List<CategoryViewModel> createCategoryViewModels(List<Category> categories,
                                                                   boolean isSelected,
                                                                   Currency currency,
                                                                   boolean extrasFlipped,
                                                                   boolean quantityFlipped)
    {
        final List<CategoryViewModel> categoryViewModels = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            categoryViewModels.add(new CategoryViewModel(categories.get(i), currency, extrasFlipped, isSelected, quantityFlipped));
        }
        return categoryViewModels;
    }

    /**
     * Items come in this order: the text filter row when hasFilter is true, then the row from
     * createListItemModel if there is one, then the establishments. The OPEN header is added only
     * when the first establishment is open. The CLOSED header is added once, before the first
     * closed establishment. For example, open A, open B, closed C gives OPEN, A, B, CLOSED, C.
     * With open A, closed B, open C, C falls under the CLOSED header. Empty data gives no headers.
     */
    public static List<AbstractFlexibleItem> createEstablishmentItems(List<Establishment> data,
                                                                      boolean hasFilter,
                                                                      SuperCategory category,
                                                                      Class listItemViewModel,
                                                                      Currency currency,
                                                                      OnFilterChangedListener listener,
                                                                      String query,
                                                                      OnFilterChangedListener listenerSort,
                                                                      OnEventPerformed listenerEstablishment,
                                                                      List<Promo> promos,
                                                                      PromoRowViewHolder.PromoRowCallback promoRowCallback,
                                                                      List<FilterItem> filterList,
                                                                      FilterFragment.OnFilterChange onFilterChange,
                                                                      boolean fromPremium,
                                                                      boolean promosEnabled,
                                                                      boolean forceShowBanner,
                                                                      boolean forceShowFavorite)
    {
        final List<AbstractFlexibleItem> items = new ArrayList<>();
        boolean statusTypeAdded = false;

        if (hasFilter) {
            // The filter row pairs the category name with the current query.
            final TextFilterViewModel textFilterViewModel = new TextFilterViewModel(new FilterViewModel(category.getName(), query), listener);
            items.add(textFilterViewModel);
        }
        final AbstractFlexibleItem listItem = createListItemModel(listItemViewModel, category, promos, promoRowCallback, filterList, onFilterChange, promosEnabled, forceShowBanner);
        if (listItem != null) {
            items.add(listItem);
        }
        if (data.size() > 0 && data.get(0).isOpened()) {
            // Both status headers get the category filter's current sort type and the sort
            // listener.
            items.add(new StatusHeaderViewModel(HeaderTypes.OPEN, category.getFilter().getSortType(), listenerSort));
        }
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isOpened() && !statusTypeAdded) {
                statusTypeAdded = true;
                items.add(new StatusHeaderViewModel(HeaderTypes.CLOSED, category.getFilter().getSortType(), listenerSort));
            }
            // The row type depends on the class of the filter listener. A
            // PremiumListTemplateFragment listener gets premium rows, and any other listener gets
            // regular rows, which also take forceShowFavorite.
            if (listener instanceof PremiumListTemplateFragment) {
                items.add(new PremiumViewModel(data.get(i), currency, listenerEstablishment, fromPremium));
            }
            else {
                items.add(new EstablishmentViewModel(data.get(i), currency, listenerEstablishment, fromPremium, forceShowFavorite));
            }
        }
        return items;
    }

    /**
     * Returns at most one row, with the checks run in priority order. Any non-null class gives a
     * filter summary when the category's filter asks for one, even a promo or banner class.
     * Otherwise, the PromoRowViewModel class gives a promo row that receives showPromos, and the
     * BannerRowViewModel class gives a banner only while forceShowBanner is false. Every other
     * case returns null, and the caller adds nothing.
     */
    private static AbstractFlexibleItem createListItemModel(Class listItemViewModel, SuperCategory category, List<Promo> promos, PromoRowViewHolder.PromoRowCallback promoRowCallback, List<FilterItem> filterList, FilterFragment.OnFilterChange onFilterChange, boolean showPromos, boolean forceShowBanner)
    {
        AbstractFlexibleItem listItem = null;
        if (listItemViewModel != null && category.getFilter().shouldShowSummary()) {
            listItem = new FilterSummaryViewModel(category.getId(), filterList, onFilterChange);
        }
        else if (listItemViewModel == PromoRowViewModel.class) {
            listItem = new PromoRowViewModel(promos, promoRowCallback, showPromos);
        }
        else if (listItemViewModel == BannerRowViewModel.class && forceShowBanner == false) {
            final String url = category.getBannerUrl();
            // A null banner URL is passed on as an empty string.
            listItem = new BannerRowViewModel(url != null ? url : "");
        }
        return listItem;
    }

    /**
     * Each list adds its header and rows only when it is non-null and non-empty, with the open
     * section before the closed one. If both are empty, the result is an empty list. For example,
     * two open favorites and no closed ones give OPEN_FAVORITES, then the two favorite rows.
     */
    public static List<AbstractFlexibleItem> createFavoritesItems(List<FavoritesEstablishments> openFavs,
                                                                  List<FavoritesEstablishments> closedFavs,
                                                                  Currency currency,
                                                                  OnEventPerformedFav listener)
    {
        final List<AbstractFlexibleItem> items = new ArrayList<>();
        if (openFavs != null && openFavs.size() > 0) {
            items.add(new StatusHeaderViewModel(HeaderTypes.OPEN_FAVORITES));
            for (FavoritesEstablishments favorite : openFavs) {
                items.add(new FavoritesEstablishmentViewModel(favorite, currency, listener));
            }
        }
        if (closedFavs != null && closedFavs.size() > 0) {
            items.add(new StatusHeaderViewModel(HeaderTypes.CLOSED_FAVORITES));
            for (FavoritesEstablishments favorite : closedFavs) {
                items.add(new FavoritesEstablishmentViewModel(favorite, currency, listener));
            }
        }
        return items;
    }
}

/*
 * FlexibleAdapter over favorite list items. It adds a count of the rows that use the default
 * establishment layout.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters

import com.mivirel.android.adomicilioya.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class FavoritesAdapter(list: List<AbstractFlexibleItem<*>>?, listeners: Any?) :
    FlexibleAdapter<AbstractFlexibleItem<*>>(list, listeners, true) {

  /**
   * Counts the items whose view type equals this layout resource id.
   */
  fun countDefaultLayoutItems() = getItemCountOfTypes(R.layout.layout_item_establishment_default)
}

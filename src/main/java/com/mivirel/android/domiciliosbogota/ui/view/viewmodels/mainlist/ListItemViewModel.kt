/*
 * Shared base for main-list rows: an AbstractItem bound to MainListItemViewHolder, keyed by a
 * nullable string id and filterable by constraint.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template.AbstractItem
import eu.davidea.flexibleadapter.items.IFilterable

abstract class ListItemViewModel(id: String?) : AbstractItem<MainListItemViewHolder>(id), IFilterable

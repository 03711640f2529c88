/*
 * Open base holder for main-list rows that passes the item view and adapter straight to
 * FlexibleViewHolder.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

open class MainListItemViewHolder(itemView: View, adapter: FlexibleAdapter<*>):
    FlexibleViewHolder(itemView, adapter)

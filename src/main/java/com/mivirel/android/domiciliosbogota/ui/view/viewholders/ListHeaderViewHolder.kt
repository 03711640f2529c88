/*
 * Binds a list section header from a StatusHeaderViewModel: bind first sets the click handler and
 * the per-type visibility and colors, then writes the title from the header type. Child views are
 * looked up once per holder and reused across binds, so each bind changes only the properties its
 * header type sets. Tapping the clickable zone passes true to the caller's callback.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.HeaderTypes
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.StatusHeaderViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ListHeaderViewHolder(itemView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(itemView, adapter, true) {

    /**
     * Each view is found and cast on first use and then kept; a missing id or a view of another
     * type fails at that first access.
     */
    private val mTitle by lazy { itemView.findViewById<View>(R.id.list_header_item_title) as TextView }
    private val mContainer by lazy { itemView.findViewById<View>(R.id.header_clickeable_zone) as ViewGroup }
    private val mContainerAllControls by lazy { itemView.findViewById<View>(R.id.container) as ViewGroup }
    private val mSortImage by lazy { itemView.findViewById<View>(R.id.sticky_header_drop_down_icon) as ImageView }
    private val mSortBy by lazy { itemView.findViewById<View>(R.id.sort_by_option_container) as TextView }

    fun bind(viewModel: StatusHeaderViewModel, callback: (Boolean) -> Unit){
        updateStyle(viewModel, callback)
        bindTitle(viewModel)
    }

    private fun updateStyle(viewModel: StatusHeaderViewModel, callback: (Boolean) -> Unit) {
        // The listener is replaced on every bind, so a recycled holder calls the latest callback.
        mContainer.setOnClickListener{ callback(true) }
        when (viewModel.headerType) {
            HeaderTypes.OPEN -> {
                mSortBy.visibility = View.VISIBLE
                mSortImage.visibility = View.VISIBLE
                // Only OPEN shows the sort label, and sortType must be non-null here or the !!
                // throws.
                mSortBy.text = itemView.context.getString(viewModel.sortType!!.nameId)
            }
            // OPEN and CLOSED set no background or title color, so they keep whatever the view
            // last had.
            HeaderTypes.CLOSED -> {
                mSortBy.visibility = View.GONE
                mSortImage.visibility = View.GONE
            }
            HeaderTypes.OPEN_FAVORITES -> {
                mSortBy.visibility = View.GONE
                mSortImage.visibility = View.GONE
                mContainerAllControls.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green_primary))
                mTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
            HeaderTypes.CLOSED_FAVORITES -> {
                mSortBy.visibility = View.GONE
                mSortImage.visibility = View.GONE
                mContainerAllControls.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grayMenuEstablishment))
                mTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_54_percent))
            }
            else -> {

            }
        }
    }

    private fun bindTitle(model: StatusHeaderViewModel) {
        mTitle.setText(model.headerType.text)
    }

}

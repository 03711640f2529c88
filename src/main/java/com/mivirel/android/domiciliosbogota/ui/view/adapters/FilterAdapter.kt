/*
 * Renders a mutable FilterItem list in three row layouts chosen per position: headers, checkable
 * values, and erasable values with a delete button. Every user change goes to one listener, which
 * receives the adapter's current list, the affected item and a flag. The inner view holders read
 * and mutate the adapter's items directly, so the listener sees the list after the change.
 * updateItems replaces the whole list with a copy and redraws every row.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.inflateView
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterHeader
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterValue

/**
 * Adapter for the filter list: category headers, selectable values and removable values.
 */
class FilterAdapter(
    var items: MutableList<FilterItem>,
    val context: Context,
    private val listener: (List<FilterItem>, FilterItem, Boolean) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes. getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on
   * these values.
   */
  private val headerViewType = 0
  private val filterViewType = 1
  private val modifiableViewType = 2

  /**
   * Calls to Bind View Holder according with the item view type
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (getItemViewType(position)) {
    // The casts rely on getItemViewType having classified the same position, so the holder and the
    // item type match.
    headerViewType -> (holder as FilterHeaderViewHolder).bind(items[position] as FilterHeader)
    filterViewType -> (holder as FilterViewHolder).bind(items[position] as FilterValue, listener)
    modifiableViewType -> (holder as FilterModifiableViewHolder).bind(items[position] as FilterValue, listener)
    else -> Unit
  }

  override fun getItemCount() = items.size


  /**
   * Inflate View holder in function of the view type
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any code other than the three known types throws.
    val viewHolder: RecyclerView.ViewHolder = when (viewType) {
      headerViewType -> FilterHeaderViewHolder(parent.inflateView(R.layout.layout_item_filter_header))
      filterViewType -> FilterViewHolder(parent.inflateView(R.layout.layout_item_filter_value))
      modifiableViewType -> FilterModifiableViewHolder(parent.inflateView(R.layout.layout_item_filter_summary))
      else -> throw IllegalArgumentException("invalid view type")
    }

    return viewHolder
  }

  override fun getItemViewType(position: Int) = when {
    // Any item that is not a header is cast to FilterValue, so another FilterItem subtype would
    // throw here. Erasable values are matched before plain ones.
    items[position].isHeader() -> headerViewType
    (items[position] as FilterValue).isErasable -> modifiableViewType
    else -> filterViewType
  }

  inner class FilterHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: FilterHeader) {
      bindTitle(item)
    }

    /**
     * The lookup runs once per holder and is reused on every later bind.
     */
    val mTitle by lazy { itemView.findViewById<View>(R.id.filter_category_title_tv) as TextView }

    private fun bindTitle(header: FilterHeader) {
      mTitle.text = header.resolveText(context)
    }
  }

  inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: FilterValue, listener: (List<FilterItem>, FilterItem, Boolean) -> Unit) {
      bindName(item)
      bindCheck(item, listener)
    }

    private val mCheck by lazy { itemView.findViewById<View>(R.id.filter_item_checkbox) as CheckBox }
    private val mName by lazy { itemView.findViewById<View>(R.id.filter_item_name_tv) as TextView }
    val mContainer by lazy { itemView.findViewById<View>(R.id.filter_row) as ViewGroup }


    private fun bindName(value: FilterValue) {
      mName.text = value.resolveText(context)
      // A tap anywhere on the row is forwarded to the checkbox, so the toggle and the listener
      // call run once per tap.
      mContainer.setOnClickListener {
        mCheck.performClick()
      }
    }

    private fun bindCheck(value: FilterValue, listener: (List<FilterItem>, FilterItem, Boolean) -> Unit) {
      // Restores the model state on a recycled holder. Setting isChecked in code does not fire the
      // click listener.
      mCheck.isChecked = value.isSelected
      mCheck.setOnClickListener {
        // The model flag is flipped on its own rather than read from the box. It stays in step
        // with the box because both were set equal by the previous line.
        value.isSelected = !value.isSelected
        // The listener gets the new selection state.
        listener(items, value, value.isSelected)
      }
    }
  }

  inner class FilterModifiableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: FilterValue, listener: (List<FilterItem>, FilterItem, Boolean) -> Unit) {
      bindName(item)
      bindDelete(item, listener)
    }

    /**
     * Unlike in the other holders, these lookups run at once when the holder is constructed.
     */
    private val nameView = itemView.findViewById<View>(R.id.filter_item_name_tv) as TextView
    private val deleteButton = itemView.findViewById<View>(R.id.delete_filter_button) as ImageView

    private fun bindDelete(value: FilterValue, listener: (List<FilterItem>, FilterItem, Boolean) -> Unit) {
      deleteButton.setOnClickListener {
        // The position is read at click time rather than bind time, because earlier removals shift
        // rows. It is -1 when the holder has no position, which the range check rejects.
        val position = adapterPosition
        if (position >= 0 && position < items.size) {
          items.removeAt(position)
          notifyItemRemoved(position)
          // Deletion always passes true, and the listener sees the list with the item already
          // removed.
          listener(items, value, true)
        }
      }
    }

    private fun bindName(value: FilterValue) {
      nameView.text = value.resolveText(context)
    }
  }

  fun updateItems(list: List<FilterItem>?) {
    // The list must be non-null, or `!!` throws. Copying it means later removals by the adapter do
    // not change the caller's list.
    items = list!!.toMutableList()
    notifyDataSetChanged()
  }

}

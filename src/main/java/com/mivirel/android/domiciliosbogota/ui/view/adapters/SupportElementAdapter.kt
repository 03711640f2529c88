/*
 * Shows a list of support elements in a RecyclerView using two row layouts: one for options and
 * one for actions. getItemViewType picks the layout from each element's runtime type,
 * onCreateViewHolder inflates it, and onBindViewHolder casts the holder and the element to match
 * before binding. Clicks on a row go to mListener as the whole SupportAction or as the option's
 * title. Option rows get rounded top or bottom backgrounds from their position in the list. Action
 * rows show their header only at position 0.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.dto.support.ACTION_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportAction
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportOption
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.inflateView

/**
 * Any element that is not a SupportOption is cast to SupportAction when bound, so supportElements
 * must hold only those two kinds or binding throws ClassCastException.
 */
class SupportElementAdapter(
        val mListener: SupportElementCallback,
        private val supportElements: List<SupportElement>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SupportElementCallback {
        fun onActionSelected(action: SupportAction)
        fun onOptionSelected(option: String)
    }

    companion object {
        /**
         * These are only keys shared by getItemViewType and onCreateViewHolder, so the two values
         * just need to differ.
         */
        private const val ACTION_VIEW_TYPE: Int = 22
        private const val OPTION_VIEW_TYPE: Int = 33
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ACTION_VIEW_TYPE -> {
                (holder as SupportActionViewHolder)
                        .bind(supportElements[position] as SupportAction, position,
                                { mListener.onActionSelected(it) })
            }

            OPTION_VIEW_TYPE -> {
                (holder as SupportOptionViewHolder)
                        .bind(supportElements[position] as SupportOption, position == 0, position == supportElements.size - 1,
                                { mListener.onOptionSelected(it) })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ACTION_VIEW_TYPE -> SupportActionViewHolder(parent.inflateView(R.layout.layout_item_support_action))
            OPTION_VIEW_TYPE -> SupportOptionViewHolder(parent.inflateView(R.layout.layout_item_support_option))
            else -> throw IllegalArgumentException("invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The check is by runtime type: anything that is not a SupportOption gets the action
        // layout.
        return if (supportElements[position] is SupportOption) OPTION_VIEW_TYPE else ACTION_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return supportElements.size
    }

    inner class SupportActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lazy lookup calls findViewById once per holder on first access, and the result is
         * reused whenever the holder is recycled for another position.
         */
        private val mName: TextView by lazy { itemView.findViewById<View>(R.id.support_action_tv) as TextView }
        private val mActionImage: ImageView by lazy { itemView.findViewById<View>(R.id.support_action_iv) as ImageView }
        private val mOptionTitle: TextView by lazy { itemView.findViewById<View>(R.id.support_action_title_tv) as TextView }
        private val mOptionMessage: TextView by lazy { itemView.findViewById<View>(R.id.support_action_message_tv) as TextView }
        private val mContainer: ViewGroup by lazy { itemView.findViewById<View>(R.id.support_action_btn) as ViewGroup }
        private val mHeaderContainer: ViewGroup by lazy { itemView.findViewById<View>(R.id.action_header) as ViewGroup }

        fun bind(item: SupportAction, position: Int, callback: (SupportAction) -> Unit) {
            // An EMPTY action shows only the header and its parentDescription as a message, with
            // the clickable container hidden.
            if (item.type == ACTION_TYPE.EMPTY) {
                mContainer.visibility = View.GONE
                mHeaderContainer.visibility = View.VISIBLE
                mOptionMessage.visibility = View.VISIBLE
                mOptionMessage.text = item.parentDescription
            } else {
                mContainer.visibility = View.VISIBLE
                bindHeader(item)
                bindAction(item, position)
                bindCallback(item, callback)
            }
        }

        private fun bindAction(action: SupportAction, position: Int) {
            // Only the row at adapter position 0 shows the header, so the action rows after it
            // appear under that one heading.
            mHeaderContainer.visibility = if (position == 0) View.VISIBLE else View.GONE
            mOptionTitle.text = action.title
            mOptionMessage.text = action.parentDescription
            if (action.type == ACTION_TYPE.EMPTY) {
                mHeaderContainer.visibility = View.VISIBLE
            }
        }

        private fun bindCallback(action: SupportAction, function: (SupportAction) -> Unit) {
            // Setting the listener on every bind replaces the one from the holder's previous item,
            // so a recycled row reports its current action.
            mContainer.setOnClickListener { function(action) }
        }

        private fun bindHeader(action: SupportAction) {
            // The label and icon both come from the action's type, so every action of the same
            // type looks the same.
            mName.text = action.type.displayName
            mActionImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, action.type.drawableId))
        }
    }


    inner class SupportOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mName: TextView by lazy { itemView.findViewById<View>(R.id.support_option_name_tv) as TextView }
        val mContainer: ViewGroup by lazy { itemView.findViewById<View>(R.id.support_option_row_container) as ViewGroup }
        val container: CardView by lazy { itemView.findViewById<View>(R.id.container) as CardView }

        fun bind(option: SupportOption, isFirst: Boolean, isLast: Boolean, callback: (String) -> Unit) {
            bindTitle(option)
            bindCallback(option, callback)
            // isFirst is tested before isLast, which decides the one-element case.
            when {
                isFirst -> container.background = ContextCompat.getDrawable(container.context, R.drawable.rounded_corners_top)
                isLast -> container.background = ContextCompat.getDrawable(container.context, R.drawable.rounded_corners_bottom)
                else -> container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.white))
            }
        }

        private fun bindCallback(option: SupportOption, function: (String) -> Unit) {
            // The callback receives only the option's title string, not the SupportOption itself.
            mContainer.setOnClickListener { function(option.title) }
        }

        private fun bindTitle(option: SupportOption) {
            mName.text = option.title
        }
    }
}

/*
 * Shows a fixed list of credit entries in a RecyclerView, one row per DetailItem, with every
 * amount formatted in the single Currency given to the constructor. onCreateViewHolder and
 * onBindViewHolder delegate to the public inflateHolder and bindItem. ViewHolder.bind fills the
 * four text fields of each row.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.dto.credits.DetailItem

class CurrentCreditsAdapter(private val currentCreditsList: List<DetailItem>, private val currency: Currency) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder.
        bindItem(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateHolder(parent, viewType)
    }

    fun inflateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_current_credit, parent, false)
        return ViewHolder(view)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.bind(currentCreditsList[position], currency)
    }

    override fun getItemCount(): Int {
        return currentCreditsList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(creditInfo: DetailItem, currency: Currency) {
            // The lookups run on every bind. Each `!!` throws if the inflated layout lacks that
            // id.
            val date = itemView.findViewById<TextView>(R.id.date_credit_text_view)!!
            val description = itemView.findViewById<TextView>(R.id.credit_desc_text_view)!!
            val expireDate = itemView.findViewById<TextView>(R.id.credit_date_expires)!!
            val total = itemView.findViewById<TextView>(R.id.text_value_discount)!!

            // assignationDate must be non-null. Only the text before the first space is formatted,
            // so "A B" becomes "A"; a value with no space is passed whole.
            date.text = ParserUtils.formatDate(creditInfo.assignationDate!!.split(" ")[0])
            description.text = creditInfo.description
            // A null or empty expiry shows the dont_expire string. Otherwise the expire label, a
            // space and the formatted date are shown.
            if (creditInfo.expireDate == null || creditInfo.expireDate!!.isEmpty()) {
                expireDate.text = itemView.resources.getString(R.string.dont_expire)
            } else {
                expireDate.text = itemView.resources.getString(R.string.expire) + " " + ParserUtils.formatDate(creditInfo.expireDate!!)
            }
            // The balance is always shown with a "+ " prefix, whatever its sign.
            total.text = "+ " + StringUtils.formatCurrency(creditInfo.balance, currency)
        }
    }
}

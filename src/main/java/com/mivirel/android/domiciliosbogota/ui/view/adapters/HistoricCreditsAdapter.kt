/*
 * Lists past credit movements in a RecyclerView, one row per HistoricCreditUserDto, with every
 * amount formatted in the single currency given at construction. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder passes the item at that position to ViewHolder.bind. bind fills
 * in the date, description and amount, and for expired entries it swaps the description for an
 * expired label and turns both texts red.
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
import com.mivirel.android.domiciliosbogota.model.dto.credits.HistoricCreditUserDto

class HistoricCreditsAdapter(private val historicCredits: List<HistoricCreditUserDto>,
                             private val currency: Currency) : RecyclerView.Adapter<HistoricCreditsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_historic_current_credit,
                parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(historicCredits[position], currency)
    }

    override fun getItemCount(): Int {
        return historicCredits.size
    }


    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The layout's original text colors are captured once per holder, so a recycled row that
         * showed an expired credit can be restored to them.
         */
        private val defaultSpendWayColors = itemView.findViewById<TextView>(R.id.credit_text_spend_way)!!.textColors
        private val defaultTotalValueColors = itemView.findViewById<TextView>(R.id.text_value_discount)!!.textColors

        fun bind(creditInfo: HistoricCreditUserDto, currency: Currency) {
            val dateTextView = itemView.findViewById<TextView>(R.id.date_credit_text_view)!!
            val spendWayText = itemView.findViewById<TextView>(R.id.credit_text_spend_way)!!
            val totalValueText = itemView.findViewById<TextView>(R.id.text_value_discount)!!
            // Only the date part of the "date time" value is shown
            val movementDate = creditInfo.movementDate!!.split(" ")
            // For a value "A B", only "A" reaches formatDate; a value with no space gives a
            // one-element list, so it is passed whole.
            dateTextView.text = ParserUtils.formatDate(movementDate[0])
            spendWayText.text = creditInfo.description
            // The balance is always prefixed with "- ", whatever its sign.
            totalValueText.text = "- ${StringUtils.formatCurrency(creditInfo.balance, currency)}"
            if (creditInfo.expired) {
                totalValueText.setTextColor(itemView.resources.getColor(R.color.red_checkout))
                spendWayText.text = itemView.resources.getString(R.string.expired)
                spendWayText.setTextColor(itemView.resources.getColor(R.color.red_checkout))
            } else {
                totalValueText.setTextColor(defaultTotalValueColors)
                spendWayText.setTextColor(defaultSpendWayColors)
            }
        }

    }

}

/*
 * Models a sticky header item of the main list, defined by a header type, an optional sort type
 * and an optional filter listener. The adapter creates a ListHeaderViewHolder through
 * createListHeaderViewHolder and binds it through bindHeaderViewHolder. That bind hands the holder
 * this model and a callback reporting when the filters panel opens or closes. equals and hashCode
 * use the same three fields, so headers built from equal values compare equal and hash alike.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnFilterChangedListener
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.ListHeaderViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem

class StatusHeaderViewModel(
        val headerType : HeaderTypes,
        val sortType: SortType?,
        private val mEventListener: OnFilterChangedListener?
): AbstractHeaderItem<RecyclerView.ViewHolder>() {

    /**
     * Builds a header with no sort type and no listener, so opening or closing filters on it
     * notifies nobody because of the safe call.
     */
    constructor(type : HeaderTypes) : this(type, null, null)

    override fun bindViewHolder(adapter: FlexibleAdapter<*>?, holder: RecyclerView.ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        bindHeaderViewHolder(adapter!!, holder as ListHeaderViewHolder, position, payloads)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<*>?): RecyclerView.ViewHolder {
        return createListHeaderViewHolder(view!!, adapter!!)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_establishment_sticky_header
    }

    open fun bindHeaderViewHolder(adapter: FlexibleAdapter<*>,
                                  holder: ListHeaderViewHolder,
                                  position: Int,
                                  payloads: MutableList<Any>?) {
        holder.bind(this) { opened -> mEventListener?.onFiltersOpenChanged(opened) }

    }

    open fun createListHeaderViewHolder(view: View, adapter: FlexibleAdapter<*>):
            ListHeaderViewHolder {
        return ListHeaderViewHolder(view, adapter)
    }

    /**
     * Listeners are compared with their own equals, so headers that differ only in listener
     * instance can be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is StatusHeaderViewModel) {
            if (headerType == other.headerType && sortType == other.sortType && mEventListener ==
                    other.mEventListener) return true
        }
        return false
    }

    /**
     * A null field contributes 0: with only a header type whose hash is h, the result is 31 * (31
     * * h) = 961 * h.
     */
    override fun hashCode(): Int {
        var result = headerType.hashCode()
        result = 31 * result + (sortType?.hashCode() ?: 0)
        result = 31 * result + (mEventListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatusHeaderViewModel(headerType=$headerType, sortType=$sortType, mEventListener=$mEventListener)"
    }


}

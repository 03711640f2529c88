/*
 * Shows one radio button per SortType value and reports the chosen sort to the hosting context,
 * which must implement OnSortChanged or attaching fails. newInstance stores the starting type in
 * the arguments, onCreate reads it back, and onViewCreated builds the buttons with that type
 * checked. Checking another button updates sortType and dispatches it, and resetSort returns to
 * POPULARITY and dispatches.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.inflateView

class SortFragment : Fragment() {

    /**
     * Resolved on first use, so it must not be read before onCreateView has returned a view; a
     * null view fails the cast.
     */
    private val mRadioGroup: RadioGroup by lazy {
        view?.findViewById<View>(R.id.sorting_radio_group) as RadioGroup
    }

    private val mTitle: TextView by lazy {
        view?.findViewById<View>(R.id.sort_title_tv) as TextView
    }

    private var listener: SortFragment.OnSortChanged? = null

    /**
     * Defaults to POPULARITY when no arguments were supplied.
     */
    private var sortType: SortType = SortType.POPULARITY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitle.text = getString(R.string.order_by_title)

        SortType.values().forEach {
            addRadioButton(it)
        }
    }

    private fun addRadioButton(sortType: SortType) {
        val radioButton = mRadioGroup.inflateView(R.layout.layout_item_sort_radio_button) as RadioButton
        radioButton.apply {
            // Using the string resource id as the view id lets SortType.find and resetSort's
            // findViewById map a button back to its SortType.
            id = sortType.nameId
            text = getString(sortType.nameId)
            // Set before the listener is attached, so the initial check dispatches nothing.
            isChecked = sortType.nameId == this@SortFragment.sortType.nameId
            // Unchecking fires this too, so only the newly checked button updates sortType.
            setOnCheckedChangeListener { radioButton, checked ->
                if (checked) {
                    this@SortFragment.sortType = SortType.find(radioButton.id)
                    dispatchSortChanged()
                }
            }
        }
        mRadioGroup.addView(radioButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sort, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment came from newInstance.
        arguments?.let { sortType = it.getSerializable(argumentKey) as SortType }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSortChanged) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnSortChanged")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Needs the buttons to exist, since it looks up the POPULARITY button by its nameId.
     */
    fun resetSort() {
        sortType = SortType.POPULARITY
        (mRadioGroup.findViewById<View>(sortType.nameId) as RadioButton).isChecked = true
        dispatchSortChanged()
    }

    private fun dispatchSortChanged() {
        listener?.onSortChanged(sortType)
    }

    companion object {

        private var argumentKey = "current"

        fun newInstance(currentSortType: SortType): SortFragment {
            val sortFragment = SortFragment()
            val bundle = Bundle()
            bundle.putSerializable(argumentKey, currentSortType)
            sortFragment.arguments = bundle
            return sortFragment
        }
    }

    interface OnSortChanged {
        fun onSortChanged(sortType: SortType)
    }

}

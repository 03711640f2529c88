/*
 * Binds the search row of the main list. Every change to its text field is pushed to the model's
 * filterComponent and to the OnFilterChangedListener. The row also has a clear button, a filter
 * icon and a hint built from the filter name. bind attaches the text watcher before renderText, so
 * text restored from the model also runs the filter and the sort callback.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnFilterChangedListener
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.TextFilterViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter

import org.apache.commons.lang3.text.WordUtils

class TextFilterViewHolder(itemView: View, adapter: FlexibleAdapter<*>) : MainListItemViewHolder(itemView, adapter) {

    private val mSearchEt: EditText by lazy { itemView.findViewById<View>(R.id.search_et) as EditText }
    private val mFilterIconIv: ImageView by lazy { itemView.findViewById<View>(R.id.filter_icon_iv) as ImageView }
    private val mCleanText: ImageView by lazy { itemView.findViewById<View>(R.id.clean_text_iv) as ImageView }
    /**
     * Kept so that the next bind can detach it before adding a new one.
     */
    private var mTextWatcher: TextWatcher? = null

    fun bind(viewModel: TextFilterViewModel, establishments: List<Any>?, onFilterChangedListener: OnFilterChangedListener) {
        renderFilter(viewModel)
        bindClearButton(viewModel)
        renderHint(viewModel)
        bindTextWatcher(viewModel, onFilterChangedListener)
        renderText(viewModel, establishments)
    }

    private fun renderFilter(model: TextFilterViewModel) {
        // The icon always passes false to onFiltersOpenChanged.
        mFilterIconIv.setOnClickListener { model.filterListener.onFiltersOpenChanged(false) }
    }

    private fun bindClearButton(model: TextFilterViewModel) {
        mCleanText.setOnClickListener {
            // The text is reported before it is cleared. The setText("") that follows then fires
            // the watcher, which filters with an empty string.
            model.filterListener.onSearchChanged(mSearchEt.text.toString())
            mSearchEt.setText("")
        }
    }

    private fun renderText(model: TextFilterViewModel, establishment: List<Any>?) {
        // Text is restored only when the field differs from the model and the establishments list
        // is null or empty. For example, model text "pizza", an empty field and no establishments
        // put "pizza" in the field with the cursor at 5.
        if (mSearchEt.text.toString() != model.filterComponent.text) {
            if (establishment == null || establishment.isEmpty()) {
                mSearchEt.setText(model.filterComponent.text)
                // The listener ignores its arguments and checks hasFocus, so filters are reset
                // each time the field gains focus, not when it loses it.
                mSearchEt.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                    if (mSearchEt.hasFocus())
                        model.filterListener.onFiltersReset()
                }
                mSearchEt.setSelection(mSearchEt.text.length)
            }
        }
    }

    private fun bindTextWatcher(model: TextFilterViewModel, onFilterChangedListener: OnFilterChangedListener) {
        // Removing the previous watcher keeps a recycled holder from running the filter once per
        // bind on every keystroke.
        mTextWatcher?.let { mSearchEt.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Reads the field rather than charSequence, so the clean icon and both callbacks
                // get the same string.
                val text = mSearchEt.text.toString()
                updateCleanIcon(text)
                model.filterComponent.filter(text)
                onFilterChangedListener.onSortChanged(text)
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        }
        mTextWatcher = watcher
        mSearchEt.addTextChangedListener(watcher)
    }

    private fun updateCleanIcon(text: String) {
        // The check trims characters up to ' ', so "  " hides a visible icon. Text that is not
        // blank after trimming shows a hidden one.
        if (mCleanText.visibility == View.VISIBLE && text.trim { it <= ' ' }.isEmpty()) {
            AnimationUtils.fadeVisibility(mCleanText, true, 200)
        } else if (text.trim { it <= ' ' }.isNotEmpty() && mCleanText.visibility != View.VISIBLE) {
            AnimationUtils.fadeVisibility(mCleanText, false, 200)
        }
    }

    private fun renderHint(model: TextFilterViewModel) {
        // capitalizeFully lowercases each word before capitalizing its first letter, so "COMIDA
        // rapida" becomes "Comida Rapida". The result fills the search_in format string.
        val capitalizedLetter = WordUtils.capitalizeFully(model.filterComponent.name)
        val hint = itemView.context.getString(R.string.search_in, capitalizedLetter)
        mSearchEt.hint = hint
    }
}

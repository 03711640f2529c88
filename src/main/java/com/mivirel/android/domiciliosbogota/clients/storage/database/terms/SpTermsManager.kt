/*
 * Keeps TermsEstate through SpDeliveryManager under the key termsState and passes its class
 * through getStateClass. setState saves through saveState, and clear calls reset. Both state and
 * termsState read getMemoryState and cast the result.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.terms

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson
import java.io.Serializable

class SpTermsManager(sharedPreferences: SharedPreferences, converter: Gson) : SpDeliveryManager(sharedPreferences, converter, true),
        TermsManager {

    override fun clear() {
        reset()
    }

    /**
     * saveTerms in TermsManager also ends up here, since it calls setState.
     */
    override fun setState(memoryState: TermsManager.TermsEstate) {
        saveState(memoryState)
    }

    override fun createDefaultState(): SpDeliveryManager.MemoryState {
        // The default carries no terms, so terms stays null until setState stores a state with
        // data.
        return TermsManager.TermsEstate()
    }

    override val state: TermsManager.TermsEstate
        get() = termsState
    override fun getPrefKey() = "termsState"
    override fun getStateClass(): Class<*> = TermsManager.TermsEstate::class.java

    val termsState: TermsManager.TermsEstate
        get() = (getMemoryState() as TermsManager.TermsEstate)
}

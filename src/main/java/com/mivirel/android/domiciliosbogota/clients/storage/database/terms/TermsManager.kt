package com.mivirel.android.domiciliosbogota.clients.storage.database.terms

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto

interface TermsManager : DeliveryManager<TermsManager.TermsEstate> {
    /**
     * terms defaults to null, so a default state means no terms are held.
     */
    class TermsEstate(val terms: TermConditionsDto? = null) : SpDeliveryManager.MemoryState()

    /**
     * Same as setState.
     */
    fun saveTerms(termsEstate: TermsEstate) = setState(termsEstate)
}

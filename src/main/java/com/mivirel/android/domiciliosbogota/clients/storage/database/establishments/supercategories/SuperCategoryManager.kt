/*
 * Declares the super-category manager contract and its state, which holds a nullable list of
 * super-categories and a nullable establishment.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory

interface SuperCategoryManager : DeliveryManager<SuperCategoryManager.SuperCategoryState> {

    class SuperCategoryState(
            val list: List<SuperCategory>?,
            val establishment: Establishment?
    ) : SpDeliveryManager.MemoryState() {

        /**
         * Called with no arguments, this yields an empty list, not null, and a null establishment.
         */
        constructor(list: List<SuperCategory> = emptyList()) : this(list, null)
    }

}

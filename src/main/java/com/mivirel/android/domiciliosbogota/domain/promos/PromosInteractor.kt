/*
 * Declares asynchronous promo loading, where results arrive through callback interfaces rather
 * than return values. PromosCallback has separate methods for a loaded list, no promos, an error
 * and completion. SinglePromoCallback handles one promo looked up by its id.
 */
package com.mivirel.android.domiciliosbogota.domain.promos

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.model.promos.Promo

/**
 * [PromosInteractor] interactor interface
 */
interface PromosInteractor {

   /**
    * Load promos list
    */
   fun loadPromos(callback: PromosCallback)

   /**
    * Load promo by promoId
    */
   fun loadPromo(promoId: String,
                 callback: SinglePromoCallback)

   interface PromosCallback {

      fun onPromosLoaded(promos: List<Promo>)

      fun onError(exception: DeliveryException?)

      fun onComplete()

      fun onNoPromos()
   }

   interface SinglePromoCallback {

      fun onPromoLoaded(promo: Promo)

      fun onComplete()

      fun onError(t: DeliveryException?)
   }
}

/*
 * Binds the generic state contract to TestState, a set of nine Boolean flags stored as JSON.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.abtest

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager

interface TestManager : DeliveryManager<TestManager.TestState> {

  class TestState : SpDeliveryManager.MemoryState {
    var promoRowTest: Boolean
    var premiumBannerTest: Boolean
    var freeTagTest: Boolean
    var menuNewSearchTest: Boolean
    var chatFab: Boolean
    var searchAcd: Boolean
    /**
     * Unlike the other flags, this one is read-only once constructed.
     */
    val jumpToRestaurantList: Boolean
    var qaTest: Boolean
    var productGray: Boolean

    /**
     * Gson uses this no-argument constructor when parsing, so a flag missing from stored JSON
     * stays false. JSON keys are the property names, so renaming a property loses its stored
     * value.
     */
    constructor() : this(false, false, false, false, false, false, false, false, false)

    /**
     * Parameter order differs from declaration order: after chatFab come qaTest, productGray,
     * searchAcd and jumpRestaurantList, so positional callers must follow this order.
     */
    constructor(
      promoRowTest: Boolean,
      premiumBannerTest: Boolean,
      freeTagTest: Boolean,
      menuNewSearchTest: Boolean,
      chatFab: Boolean,
      qaTest: Boolean,
      productGray: Boolean,
      searchAcd: Boolean,
      jumpRestaurantList: Boolean
    ) {
      this.promoRowTest = promoRowTest
      this.premiumBannerTest = premiumBannerTest
      this.freeTagTest = freeTagTest
      this.menuNewSearchTest = menuNewSearchTest
      this.chatFab = chatFab
      this.searchAcd = searchAcd
      this.qaTest = qaTest
      this.jumpToRestaurantList = jumpRestaurantList
      this.productGray = productGray
    }
  }
}

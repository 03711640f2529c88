/*
 * Defines the contract for A/B experiment flags, where run calls answer through a callback and get
 * calls return a TestResponse at once. One get has no matching run call.
 */
package com.mivirel.android.domiciliosbogota.clients.abtest

interface AbTestProvider {
    /**
     * isRunning carries the experiment flag, and either id may be null when nothing is matched.
     */
    data class TestResponse(val isRunning: Boolean, val testId: String?, val variationId: String?)

    fun runQaTest(callback: (TestResponse) -> Unit)
    fun getProductGray() : TestResponse
    fun runProductGrayTest(callback: (TestResponse) -> Unit)
    fun getSearchAcd() : TestResponse
    fun runSearchAcdTest(callback: (TestResponse) -> Unit)
    fun getDeletePromotionRow(): TestResponse
    fun runDeletePromotionTest(callback: (TestResponse) -> Unit)
    fun getFreeTag(): TestResponse
    fun runFreeTagTest(callback: (TestResponse) -> Unit)
    fun getPremiumBanner(): TestResponse
    fun runPremiumBannerTest(callback: (TestResponse) -> Unit)
    fun getMenuSearch(): TestResponse
    fun runMenuSearchTest(callback: (TestResponse) -> Unit)
    fun getFloatingButtonTest(): TestResponse
    fun runFloatingButtonTest(callback: (TestResponse) -> Unit)
    fun getJumpRestaurantsList(): TestResponse
}

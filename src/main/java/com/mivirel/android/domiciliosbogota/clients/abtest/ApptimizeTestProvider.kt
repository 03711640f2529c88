/*
 * Connects the app's experiment flags to Apptimize. Each run method asks Apptimize to run a named
 * test. The chosen branch sets a boolean on the TestManager state, passes a TestResponse to the
 * callback and writes the state back. Each get method reads the stored flag instead of running
 * anything. Both paths build their response in fetchTestResponse, which pairs the flag with the
 * test id and variant name found in Apptimize's current enrollment by way of the companion's tag
 * table.
 */
package com.mivirel.android.domiciliosbogota.clients.abtest

import com.apptimize.Apptimize
import com.apptimize.ApptimizeTest
import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.TestManager

/**
 * Holds no flags of its own, since they all live in testManager.state, so a get reflects only what
 * a run stored or what TestManager already held.
 */
class ApptimizeTestProvider(private val testManager: TestManager) : AbTestProvider {
    /**
     * The keys must equal the tag strings passed to fetchTestResponse; a tag missing here leaves
     * testId and variationId null.
     */
    companion object {
        // Per tag: Apptimize test id and the variant names that count as enrolled in it
        val testVariants = hashMapOf<String, HashMap<Long, List<String>>>(
            "QATest" to
                    hashMapOf<Long, List<String>>(
                        44635L to listOf("original", "Variant B", "Variant C", "Variant E")),
            "DeletePromotionRow" to
                    hashMapOf<Long, List<String>>(
                        43182L to listOf("original", "DeletePromotionRow")),
            "FreeTag" to
                    hashMapOf<Long, List<String>>(
                        43225L to listOf("original", "FreeTag")),
            "PremiumBanner" to
                    hashMapOf<Long, List<String>>(
                        43376L to listOf("original", "PremiumBanner")),
            "MenuSearch" to
                    hashMapOf<Long, List<String>>(
                        43377L to listOf("original", "MenuSearch")),
            "FloatingButton" to
                    hashMapOf<Long, List<String>>(
                        44105L to listOf("original", "FloatingButton")),
            "ProductGray" to
                    hashMapOf<Long, List<String>>(
                        45270L to listOf("original", "ProductGray")),
            "SearchAcd" to
                    hashMapOf<Long, List<String>>(
                        45302L to listOf("original", "SearchAcd")),
            "JumpRestaurantsList" to hashMapOf<Long, List<String>>(
                        45640L to listOf("original", "ShowRestaurantsList"))
        )
    }

    /**
     * The state is read once, before the test runs, and the chosen branch mutates that object. The
     * write-back stores every flag it held at that moment, not just productGray.
     */
    override fun runProductGrayTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("ProductGray", object : ApptimizeTest {
            // Baseline stores false. The callback fires before setState, but the response is built
            // from the local flag, so it already carries the new value.
            override fun baseline() {
                state.productGray = false
                callback(fetchTestResponse(state.productGray, "ProductGray"))
                testManager.setState(state)
            }

            // This is not an override of ApptimizeTest; it is a separate method with the same
            // three steps, storing true instead.
            fun variation1() {
                state.productGray = true
                callback(fetchTestResponse(state.productGray, "ProductGray"))
                testManager.setState(state)
            }
        })
    }

    /**
     * Runs no test, so the flag is whatever was last stored, while the ids come from the live
     * enrollment and can change independently of it.
     */
    override fun getProductGray(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.productGray, "ProductGray")
    }

    /**
     * Same shape as runProductGrayTest, with searchAcd as the flag and "SearchAcd" as both the
     * Apptimize test name and the tag.
     */
    override fun runSearchAcdTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("SearchAcd", object : ApptimizeTest {
            override fun baseline() {
                state.searchAcd = false
                callback(fetchTestResponse(state.searchAcd, "SearchAcd"))
                testManager.setState(state)
            }

            fun variation1() {
                state.searchAcd = true
                callback(fetchTestResponse(state.searchAcd, "SearchAcd"))
                testManager.setState(state)
            }
        })
    }

    override fun getSearchAcd(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.searchAcd, "SearchAcd")
    }

    /**
     * All three variation methods store true, so the flag separates baseline from everything else.
     * Only the response's variationId tells which variant was enrolled.
     */
    override fun runQaTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("QATest", object : ApptimizeTest {
            override fun baseline() {
                state.qaTest = false
                callback(fetchTestResponse(state.qaTest, "QATest"))
                testManager.setState(state)
            }

            fun variation1() {
                state.qaTest = true
                callback(fetchTestResponse(state.qaTest, "QATest"))
                testManager.setState(state)
            }

            fun variation2() {
                state.qaTest = true
                callback(fetchTestResponse(state.qaTest, "QATest"))
                testManager.setState(state)
            }

            fun variation3() {
                state.qaTest = true
                callback(fetchTestResponse(state.qaTest, "QATest"))
                testManager.setState(state)
            }
        })
    }

    /**
     * The field promoRowTest backs the "DeletePromotionRow" tag; the names differ, so a rename
     * must touch both.
     */
    override fun getDeletePromotionRow(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.promoRowTest, "DeletePromotionRow")
    }

    /**
     * Same shape as the other run methods: baseline stores false and variation1 stores true in
     * promoRowTest.
     */
    override fun runDeletePromotionTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("DeletePromotionRow", object : ApptimizeTest {
            override fun baseline() {
                state.promoRowTest = false
                callback(fetchTestResponse(state.promoRowTest, "DeletePromotionRow"))
                testManager.setState(state)
            }
            fun variation1() {
                state.promoRowTest = true
                callback(fetchTestResponse(state.promoRowTest, "DeletePromotionRow"))
                testManager.setState(state)
            }
        })
    }

    /**
     * freeTagTest backs the "FreeTag" tag.
     */
    override fun getFreeTag(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.freeTagTest, "FreeTag")
    }

    override fun runFreeTagTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("FreeTag", object : ApptimizeTest {
            override fun baseline() {
                state.freeTagTest = false
                callback(fetchTestResponse(state.freeTagTest, "FreeTag"))
                testManager.setState(state)
            }
            fun variation1() {
                state.freeTagTest = true
                callback(fetchTestResponse(state.freeTagTest, "FreeTag"))
                testManager.setState(state)
            }
        })
    }

    /**
     * premiumBannerTest backs the "PremiumBanner" tag.
     */
    override fun getPremiumBanner(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.premiumBannerTest, "PremiumBanner")
    }

    override fun runPremiumBannerTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("PremiumBanner", object : ApptimizeTest {
            override fun baseline() {
                state.premiumBannerTest = false
                callback(fetchTestResponse(state.premiumBannerTest, "PremiumBanner"))
                testManager.setState(state)
            }
            fun variation1() {
                state.premiumBannerTest = true
                callback(fetchTestResponse(state.premiumBannerTest, "PremiumBanner"))
                testManager.setState(state)
            }
        })
    }

    /**
     * menuNewSearchTest backs the "MenuSearch" tag.
     */
    override fun getMenuSearch(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.menuNewSearchTest, "MenuSearch")
    }

    override fun runMenuSearchTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("MenuSearch", object : ApptimizeTest {
            override fun baseline() {
                state.menuNewSearchTest = false
                callback(fetchTestResponse(state.menuNewSearchTest, "MenuSearch"))
                testManager.setState(state)
            }
            fun variation1() {
                state.menuNewSearchTest = true
                callback(fetchTestResponse(state.menuNewSearchTest, "MenuSearch"))
                testManager.setState(state)
            }
        })
    }

    /**
     * chatFab backs the "FloatingButton" tag.
     */
    override fun getFloatingButtonTest(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.chatFab, "FloatingButton")
    }

    override fun runFloatingButtonTest(callback: (AbTestProvider.TestResponse) -> Unit) {
        val state = testManager.state
        Apptimize.runTest("FloatingButton", object : ApptimizeTest {
            override fun baseline() {
                state.chatFab = false
                callback(fetchTestResponse(state.chatFab, "FloatingButton"))
                testManager.setState(state)
            }
            fun variation1() {
                state.chatFab = true
                callback(fetchTestResponse(state.chatFab, "FloatingButton"))
                testManager.setState(state)
            }
        })
    }

    /**
     * This class has no method that runs this test, so the flag is whatever TestManager already
     * holds. The table entry for this tag matches the variant name "ShowRestaurantsList".
     */
    override fun getJumpRestaurantsList(): AbTestProvider.TestResponse {
        return fetchTestResponse(testManager.state.jumpToRestaurantList, "JumpRestaurantsList")
    }

    /**
     * isRunning is passed through unchanged, so it reports the stored flag, not whether Apptimize
     * is currently running the test. Every get and run path in this class builds its response
     * here.
     */
    fun fetchTestResponse(isRunning: Boolean, tag: String): AbTestProvider.TestResponse {
        // Matches the first enrollment whose test id is listed under this tag and whose variant
        // name is one of that test's names. For example, tag "FreeTag" with test 43225 enrolled in
        // "FreeTag" gives testId "43225"; no match gives null.
        val testId = Apptimize.getTestInfo().values.firstOrNull { info ->
            testVariants[tag]?.get(info.testId)?.contains(info.enrolledVariantName) == true
        }?.testId?.toString()
        // Repeats the same scan instead of reusing the first match, so testId and variationId come
        // from the same entry only while the test info is the same for both calls. When several
        // entries match, the first in the values' iteration order wins.
        val variationId = Apptimize.getTestInfo().values.firstOrNull { info ->
            testVariants[tag]?.get(info.testId)?.contains(info.enrolledVariantName) == true
        }?.enrolledVariantName
        // For a tag missing from testVariants, the lookup is null and the predicate is false for
        // every entry. Both ids are then null, while isRunning still carries the flag.
        return AbTestProvider.TestResponse(isRunning, testId, variationId)
    }

}

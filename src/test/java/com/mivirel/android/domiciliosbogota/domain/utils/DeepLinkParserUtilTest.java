/*
 * Each test turns a URL string into a Uri and checks the DeepLinkData returned by parseDeepLink.
 * The tests cover the path kinds, the ".html" rule for filters, the query defaults and a bare root
 * path that gives null.
 */
package com.mivirel.android.domiciliosbogota.domain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DEEP_LINK_TYPE;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The deep-link paths that ExternalContentActivity hands to the splash routing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserUtilTest {

    /**
     * parseDeepLink is reached through Companion, as a Java caller reaches a Kotlin companion
     * object.
     */
    private static DeepLinkData parse(String uri) {
        return DeepLinkParserUtil.Companion.parseDeepLink(Uri.parse(uri));
    }

    @Test
    public void eachPathKindIsRecognised() {
        // "/pedir/pizza.html" gives the category "pizza" without its suffix, and d=TRUE turns
        // direct on.
        DeepLinkData filter = parse("https://web.example/pedir/pizza.html?d=TRUE&coupon=AB12");
        assertEquals(DEEP_LINK_TYPE.FILTER, filter.getDeepLinkType());
        assertEquals("pizza", filter.getCategory());
        assertTrue(filter.getDirect());
        assertEquals("AB12", filter.getCoupon());

        assertEquals("licores", parse("https://web.example/categoria/licores").getTab());
        assertEquals("77", parse("https://web.example/promo/77").getPromoId());
        assertEquals(DEEP_LINK_TYPE.PROMO_LIST, parse("https://web.example/promociones").getDeepLinkType());
        assertEquals(DEEP_LINK_TYPE.RESTAURANT, parse("https://web.example/la-brasa.html").getDeepLinkType());
    }

    @Test
    public void filterNeedsTheHtmlSuffixElseItIsARestaurant() {
        // Without ".html", a "/pedir/" path falls through to the restaurant kind.
        assertEquals(DEEP_LINK_TYPE.RESTAURANT, parse("https://web.example/pedir/pizza").getDeepLinkType());
    }

    @Test
    public void queryDefaultsAndEmptyPath() {
        DeepLinkData noQuery = parse("https://web.example/promo/5");
        // With no query, direct is false and the coupon is null.
        assertFalse(noQuery.getDirect());
        assertNull(noQuery.getCoupon());
        // d=yes leaves direct false.
        assertFalse(parse("https://web.example/promo/5?d=yes").getDirect());
        // A root path gives no data at all, not data of some default kind.
        assertNull(parse("https://web.example/"));
    }
}

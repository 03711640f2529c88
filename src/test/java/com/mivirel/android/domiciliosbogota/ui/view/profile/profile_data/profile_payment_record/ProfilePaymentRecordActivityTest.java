/*
 * Checks the online-payment record. The test places an order paid online with a new card through
 * placeNewCardOrder from the saved-cards test, then opens the record from the closed checkout. The
 * record must list exactly one payment that carries the card's last digits and a total, and its
 * row must open the voucher.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.VoucherActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards.ProfileCreditCardsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The online-payment record: after the demo user pays an order online with a new card,
 * the record lists that payment with its card; its row, once paid, opens the voucher.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePaymentRecordActivityTest extends BackendTestBase {

    @Test
    public void onlinePaymentIsListedAndOpensItsVoucher() throws Exception {
        // The server reads the seed while it runs, so changing the payment rule here, before the
        // order exists, applies to the order placed next.
        server.getSeed().getAsJsonObject("payment_rules").addProperty("segundos_para_pagar", 0);
        Activity checkout = ProfileCreditCardsActivityTest.placeNewCardOrder();
        // The closed checkout serves only as the context that starts the record; follow then picks
        // up the screen started from it.
        ProfilePaymentRecordActivity.start(checkout);
        Activity record = AppLauncher.follow(checkout, 10000, 500, false);
        RecyclerView list = record.findViewById(R.id.recycler_payment_record);
        // Rows arrive after a load, so the test waits for the first one before it counts them.
        AppLauncher.idleUntil(() -> list.getChildCount() > 0, 20000);
        assertEquals(1, list.getChildCount());
        // The card typed in placeNewCardOrder is 4111 1111 1111 1111, so its last four digits are
        // "1111".
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.payment_alias_tv)).getText().toString().contains("1111"));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.payment_total_tv)).length() > 0);

        // The click goes to the row's container view, which carries the listener, rather than to
        // the row root.
        list.getChildAt(0).findViewById(R.id.container).performClick();
        Activity voucher = AppLauncher.follow(record, 10000, 500, false);
        assertEquals(VoucherActivity.class, voucher.getClass());
        // The WebView shadow keeps the last HTML passed to loadDataWithBaseURL, and the test
        // expects that text to begin with "CMP-".
        assertTrue(shadowOf((WebView) voucher.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.startsWith("CMP-"));
    }
}

package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saved cards, through the checkout's online payment: the demo user pays a checkout with a new
 * card (the form drawn from the stand-in's card structure, number and CVV encrypted with the
 * app's public key);
 * the order is placed and the card then shows in the user's saved cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCreditCardsActivityTest extends BackendTestBase {

    @Test
    public void newCardOnlineOrderIsPlacedAndTheCardIsListed() throws Exception {
        Activity checkout = placeNewCardOrder();
        ProfileCreditCardsActivity.start(checkout);
        Activity cards = AppLauncher.follow(checkout, 10000, 500, false);
        RecyclerView list = cards.findViewById(R.id.recycler_credit_cards);
        AppLauncher.idleUntil(() -> list.getChildCount() > 0, 20000);
        assertEquals(1, list.getChildCount());
        assertEquals(cards.getString(R.string.credit_card_number, "1111"),
                ((TextView) list.getChildAt(0).findViewById(R.id.credit_card_number)).getText().toString());
    }

    /**
     * The logged-in demo user orders four drinks from Napoli and pays online with a new card;
     * returns the checkout screen, which has closed.
     */
    public static Activity placeNewCardOrder() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, true);
        MenuSteps.addProduct(menu, "Bebidas", "Gaseosa 400 ml", 4);
        Activity checkout = MenuSteps.checkout(menu);
        checkout.findViewById(R.id.pay_online_tab).performClick();
        List<EditText> card = new ArrayList<>();
        AppLauncher.idleUntil(() -> {
            card.clear();
            MenuSteps.collectInputs(checkout.findViewById(R.id.include_layout_create_credit_card), card);
            return card.size() >= 4;
        }, 20000);
        assertEquals(4, card.size());
        card.get(0).setText("4111 1111 1111 1111");
        card.get(1).setText("Ana Pérez");
        card.get(2).setText("12/30");
        // Confirming with the CVV still empty is refused with the field's error; no order is placed.
        MenuSteps.confirmOrder(checkout);
        assertFalse(AppLauncher.idleUntil(checkout::isFinishing, 3000));
        assertNotNull(AppLauncher.findByText(checkout.findViewById(R.id.include_layout_create_credit_card),
                checkout.getString(R.string.single_field_required)));
        card.get(3).setText("123");
        MenuSteps.confirmOrder(checkout);
        assertTrue("the order was not placed", AppLauncher.idleUntil(checkout::isFinishing, 30000));

        // The post-checkout screen it opened is not followed: the user goes on from elsewhere.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return checkout;
    }
}

/*
 * Each test writes through one manager and then builds a second manager of the same class on the
 * same preferences and Gson. It reads through getState, so an assertion passes only when the state
 * was written to the preferences file. An empty file gives a state object whose content is null,
 * not a null state.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.SpPostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.SpTermsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * States kept by the preference managers survive a new manager on the same preferences, and
 * clearing brings back the default state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpDeliveryManagerTest {

    /**
     * Set in setUp. Both tests open the same file name, and each first asserts an empty state.
     */
    private SharedPreferences preferences;
    /**
     * One Gson is given to every manager in a test.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("manager_test", Context.MODE_PRIVATE);
    }

    @Test
    public void savedTermsAreReadBackAndClearedTermsAreGone() {
        // A fresh file gives a non-null state with null terms.
        SpTermsManager manager = new SpTermsManager(preferences, gson);
        assertNull(manager.getState().getTerms());

        // Only the version, "3", is read back from the stored terms.
        manager.saveTerms(new TermsManager.TermsEstate(new TermConditionsDto("<p>t</p>", "3", true)));
        assertEquals("3", new SpTermsManager(preferences, gson).getState().getTerms().getVersionTerms());

        // clear empties both the manager in hand and what a new manager reads from the file.
        manager.clear();
        assertNull(manager.getState().getTerms());
        assertNull(new SpTermsManager(preferences, gson).getState().getTerms());
    }

    @Test
    public void postDeliveryStartsEmptyAndKeepsTheLastDelivery() {
        SpPostDeliveryManager manager = new SpPostDeliveryManager(preferences, gson);
        // Like the terms manager, an empty file gives a state with no last delivery.
        assertNull(manager.getState().getLastDelivery());

        LastDeliveries delivery = new LastDeliveries();
        delivery.setId("41");
        delivery.setTotal(23500);
        manager.setState(new PostDeliveryManager.PostDeliveryState(delivery));

        LastDeliveries stored = new SpPostDeliveryManager(preferences, gson).getState().getLastDelivery();
        assertEquals("41", stored.getId());
        // The total comes back as a floating value and must equal 23500 with no tolerance.
        assertEquals(23500, stored.getTotal(), 0.0);
    }
}

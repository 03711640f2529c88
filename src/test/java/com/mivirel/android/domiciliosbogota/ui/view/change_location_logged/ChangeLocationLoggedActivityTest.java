/*
 * Starts the logged-in app at a Bogotá position, opens ChangeLocationLoggedActivity from home's
 * city label, selects a spinner row and waits for that screen to finish with RESULT_OK. The new
 * city is then checked in two places: the same label object on home, and the state stored in the
 * "location" SharedPreferences. Reading it back through a fresh SpLocationManager shows that the
 * choice was saved, not only displayed.
 */
package com.mivirel.android.domiciliosbogota.ui.view.change_location_logged;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.SpLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The change-city job: a logged-in user taps the city in the home address book, picks another
 * city of the country, and the app loads that city and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLocationLoggedActivityTest extends BackendTestBase {

    @Test
    public void anotherCityIsLoadedAndShownInTheAddressBook() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        Activity home = AppLauncher.run(60000, 3000, false);
        TextView city = home.findViewById(R.id.city_user_logged_tv);
        assertEquals("Bogotá", city.getText().toString());

        city.performClick();
        Activity change = AppLauncher.follow(home, 5000, 1000, false);
        assertEquals(ChangeLocationLoggedActivity.class, change.getClass());
        Spinner cities = change.findViewById(R.id.change_city_sp);
        cities.setSelection(2); // Medellín, after the prompt and Bogotá
        // Gives the screen 1500 ms of frames after the selection; the next line then waits up to
        // 10 s for it to close itself.
        AppLauncher.drawFrames(change, 1500);
        AppLauncher.idleUntil(change::isFinishing, 10000);

        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Runs home again so that it can handle the returned result and refresh the label before
        // it is read.
        AppLauncher.follow(home, 5000, 1500, false);
        assertEquals("Medellín", city.getText().toString());
        // A new manager over the same preferences file reads the stored state directly,
        // independent of any view.
        assertEquals("Medellín", new SpLocationManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("location", Context.MODE_PRIVATE), new Gson()).getState()
                .getCurrentCity().getName());
    }
}

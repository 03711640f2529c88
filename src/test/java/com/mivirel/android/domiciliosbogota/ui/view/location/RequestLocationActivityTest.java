package com.mivirel.android.domiciliosbogota.ui.view.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.SpLocationManager;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The choose-location job: without a device location the user picks country, city and an
 * address; the address is located, the location saved and the app moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLocationActivityTest extends BackendTestBase {

    @Test
    public void countryCityAndAddressAreLocatedAndSaved() throws Exception {
        Activity screen = openAddressFormOfBogota();
        ViewGroup form = screen.findViewById(R.id.address_main_container);
        // A first search with the address still empty is refused with the field's error.
        screen.findViewById(R.id.search_restaurants_btn).performClick();
        assertEquals(RequestLocationActivity.class, AppLauncher.follow(screen, 3000, 1000, false).getClass());
        assertNotNull(AppLauncher.findByText(form, screen.getString(R.string.single_field_required)));
        firstOf(form, EditText.class).setText("Calle 93 # 13-45");
        assertEquals("Chicó", firstOf(form, Spinner.class).getSelectedItem().toString());
        screen.findViewById(R.id.search_restaurants_btn).performClick();
        Activity next = AppLauncher.follow(screen, 30000, 2000, false);

        assertEquals(OnBoardingActivity.class, next.getClass());
        LocationManager.LocationState state = new SpLocationManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("location", Context.MODE_PRIVATE), new Gson()).getState();
        assertEquals("Bogotá", state.getCurrentCity().getName());
        assertEquals(4.6768, state.getUserLocation().getLat(), 1e-6);
        assertEquals(-74.0486, state.getUserLocation().getLng(), 1e-6);
    }

    /** Starts the app without device location and chooses Colombia and Bogotá, as a user does. */
    private static Activity openAddressFormOfBogota() throws Exception {
        AppLauncher.setNoDeviceLocation();
        Activity screen = AppLauncher.run(60000, 3000, false);
        assertEquals(RequestLocationActivity.class, screen.getClass());
        AppLauncher.drawFrames(screen, 2000); // the screen's intro animations
        // A tap on the country step while already on it leaves the country choice working.
        screen.findViewById(R.id.country_progress_container).performClick();
        ((Spinner) screen.findViewById(R.id.countries_sp)).setSelection(1); // Colombia
        AppLauncher.follow(screen, 2000, 1000, false);
        ((Spinner) screen.findViewById(R.id.cities_sp)).setSelection(1); // Bogotá
        AppLauncher.follow(screen, 10000, 2000, false);
        AppLauncher.drawFrames(screen, 1000);
        return screen;
    }

    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

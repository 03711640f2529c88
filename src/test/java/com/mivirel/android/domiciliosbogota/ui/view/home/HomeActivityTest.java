/*
 * Drives the home screen through openHome, which sets the device location, runs the app and
 * presses start on the onboarding screen to reach HomeActivity. The list is read through
 * shownEstablishments, which forces a 480×4000 layout and collects the visible establishment names
 * from the page that shownPage picks out of the ViewPager by its left edge. The tab, search and
 * update checks all go through these helpers, and other test classes reuse openHome,
 * shownEstablishments, shownPage and rowOf. The update test edits the server's shared seed and
 * puts it back in finally.
 */
package com.mivirel.android.domiciliosbogota.ui.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.google.gson.JsonObject;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home job: the establishments that cover the user's location, one tab per super-category of
 * the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends BackendTestBase {

    @Test
    public void eachSuperCategoryTabListsTheEstablishmentsOfTheLocation() throws Exception {
        Activity home = openHome(4.685, -74.045);
        // The stand-in serves the app's own version: no update prompt.
        assertNull(updatePrompt(home));

        TabLayout tabs = home.findViewById(R.id.super_categories_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Todos", tabs.getTabAt(0).getText().toString());
        assertEquals(Arrays.asList("Pizzería Napoli", "Sushi Zen", "Burger Norte"), shownEstablishments(home));

        tabs.getTabAt(1).select();
        // The app is followed after the selection so the list is read in its new state.
        AppLauncher.follow(home, 2000, 1000, false);
        assertEquals(Arrays.asList("Pizzería Napoli"), shownEstablishments(home));
    }

    @Test
    public void searchTextNarrowsTheListAndClearingItRestoresIt() throws Exception {
        Activity home = openHome(4.685, -74.045);
        // The full list is kept so it can be compared once the search is cleared.
        List<String> all = shownEstablishments(home);

        TextView search = shownPage(home).findViewById(R.id.search_et);
        // Lower-case "sushi" still finds "Sushi Zen", so the filter matches regardless of case.
        search.setText("sushi");
        AppLauncher.follow(home, 2000, 1000, false);
        assertEquals(Arrays.asList("Sushi Zen"), shownEstablishments(home));

        search.setText("");
        AppLauncher.follow(home, 2000, 1000, false);
        assertEquals(all, shownEstablishments(home));
    }

    @Test
    public void newerServedVersionPromptsTheUpdateOnHome() throws Exception {
        JsonObject app = server.getSeed().getAsJsonObject("app");
        // A deep copy of the app object is taken before editing, so the served values can be
        // restored afterwards.
        JsonObject own = app.deepCopy();
        app.addProperty("version", "3.3.0");
        // A newer version with level "critic" makes the prompt one that must stay after its button
        // is pressed.
        app.addProperty("level", "critic");
        try {
            DialogFragment prompt = updatePrompt(openHome(4.685, -74.045));
            assertNotNull(AppLauncher.findByText(prompt.getDialog().getWindow().getDecorView(), "Actualiza la aplicación para continuar."));
            // A critical update stays on screen after its update button opens the store.
            prompt.getDialog().findViewById(R.id.update_dialog).performClick();
            // Idling the main looper runs the work the click posted before the dialog's state is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(prompt.getDialog() != null && prompt.getDialog().isShowing());
        } finally {
            // Putting the copy back in finally restores the served version even when an assert
            // fails.
            server.getSeed().add("app", own);
        }
    }

    /** The update prompt shown over the screen, or null. */
    private static DialogFragment updatePrompt(Activity screen) {
        // Looks the prompt up by its fragment tag; the result is null when no fragment with that
        // tag was added.
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("update_dialog");
    }

    /** Starts the app at the given device location and goes past the onboarding to home. */
    public static Activity openHome(double lat, double lon) throws Exception {
        AppLauncher.setDeviceLocation(lat, lon);
        Activity onBoarding = AppLauncher.run(60000, 3000, false);
        onBoarding.findViewById(R.id.btn_start).performClick();
        // The assert fails the calling test at once if the start button led anywhere other than
        // home.
        Activity home = AppLauncher.follow(onBoarding, 30000, 3000, false);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** Names of the establishment rows on the selected page, laid out on a tall screen. */
    public static List<String> shownEstablishments(Activity home) {
        View root = home.getWindow().getDecorView();
        // An exact 480×4000 measure and layout lets the RecyclerView bind rows that a normal
        // screen height would leave off screen, so the names list holds all of them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        collectNames(shownPage(home), names);
        return names;
    }

    /** The list row (direct child of a RecyclerView) that holds the view. */
    public static View rowOf(View view) {
        // The caller must pass a view inside a list row, because the loop has no other place to
        // stop.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The page of the selected tab (the pager's scroll is only animated when it draws). */
    public static View shownPage(Activity home) {
        ViewPager pager = home.findViewById(R.id.super_categories_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, each one pager width wide, so the selected page is the child
            // whose left edge equals currentItem × width. With width 480 and item 1, that is a
            // left edge of 480. The method returns null when no child sits there.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static void collectNames(View view, List<String> names) {
        // Only visible name views count; a matching name view is not searched further, and other
        // groups are walked depth-first in child order.
        if (view.getId() == R.id.establishment_name_tv && view.getVisibility() == View.VISIBLE) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectNames(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}

/*
 * Takes one favourite through its whole life with a logged-in user. The heart is tapped in the
 * home list, the sidebar leads to the favourites screen, and the heart is tapped again there. A
 * freshly built favourites screen then confirms that the removal held beyond the screen that made
 * it. Each tap is followed by AppLauncher.follow so the app reaches its next state before the next
 * view lookup.
 */
package com.mivirel.android.domiciliosbogota.ui.view.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourites jobs: a logged-in user marks an establishment of the home list with the heart,
 * finds it under "my favourites" in the sidebar, and removes it there; the emptied list says so.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest extends BackendTestBase {

    @Test
    public void heartMarksAFavouriteThatTheFavouritesScreenListsAndRemoves() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        Activity home = AppLauncher.run(60000, 3000, false);
        // A row showing "Casa" is tapped first and the app is followed to its next state; the home
        // list is read only after that.
        HomeActivityTest.rowOf(AppLauncher.findByText(home.getWindow().getDecorView(), "Casa")).performClick();
        AppLauncher.follow(home, 10000, 2000, false);

        // Called only to lay the screen out at a tall size, so that the Sushi Zen row exists in
        // the selected page; the returned names are ignored.
        HomeActivityTest.shownEstablishments(home);
        HomeActivityTest.rowOf(AppLauncher.findByText(HomeActivityTest.shownPage(home), "Sushi Zen"))
                .findViewById(R.id.favorite_animation_view).performClick();
        AppLauncher.follow(home, 2000, 1000, false);
        SidebarFragmentTest.openSidebar(home);
        SidebarFragmentTest.chooseOption(home, home.getString(R.string.permission_my_favorites));
        Activity favorites = AppLauncher.follow(home, 10000, 2000, false);

        assertEquals(FavoritesActivity.class, favorites.getClass());
        View row = AppLauncher.findByText(favorites.getWindow().getDecorView(), "Sushi Zen");
        assertNotNull(row);
        // On the favourites screen the same heart view removes the entry, and the row is expected
        // to vanish right after.
        HomeActivityTest.rowOf(row).findViewById(R.id.favorite_animation_view).performClick();
        AppLauncher.follow(favorites, 2000, 1000, false);
        assertNull(AppLauncher.findByText(favorites.getWindow().getDecorView(), "Sushi Zen"));

        // A new instance loads the list again, so these checks do not rest on the first screen's
        // in-memory list. An empty list must show empty_list_message.
        Activity reopened = Robolectric.buildActivity(FavoritesActivity.class).setup().visible().get();
        AppLauncher.follow(reopened, 5000, 1500, false);
        assertNull(AppLauncher.findByText(reopened.getWindow().getDecorView(), "Sushi Zen"));
        assertNotNull(AppLauncher.findByText(reopened.getWindow().getDecorView(), reopened.getString(R.string.empty_list_message)));
    }
}

package com.mivirel.android.domiciliosbogota.ui.view.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sidebar job: the hamburger opens the sidebar with the options of the user's permissions; an
 * option opens its screen (here the login), and once logged in the sidebar shows the user and
 * the registered options.
 */
@RunWith(RobolectricTestRunner.class)
public class SidebarFragmentTest extends BackendTestBase {

    @Test
    public void guestOptionsLeadToLoginAndTheSidebarThenShowsTheUser() throws Exception {
        Activity home = HomeActivityTest.openHome(4.685, -74.045);

        openSidebar(home);
        assertEquals(Arrays.asList(home.getString(R.string.permission_restaurants),
                home.getString(R.string.permission_change_address), home.getString(R.string.permission_promos),
                home.getString(R.string.permission_help), home.getString(R.string.permission_login)),
                optionTitles(home));

        // A guest's "Cambiar dirección" opens the new-address form (no saved addresses); searching
        // an address brings the lists back.
        chooseOption(home, home.getString(R.string.permission_change_address));
        AppLauncher.follow(home, 3000, 1000, false);
        ((TextView) ((ViewGroup) home.findViewById(R.id.content_ui)).getChildAt(0)).setText("Calle 93 # 13-45");
        home.findViewById(R.id.search_restaurants_new_address_btn).performClick();
        AppLauncher.follow(home, 10000, 2000, false);
        openSidebar(home);

        chooseOption(home, home.getString(R.string.permission_login));
        Activity login = AppLauncher.follow(home, 5000, 1000, false);
        assertEquals(LoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.user_login_et)).setText("ana@domicilios.test");
        ((TextView) login.findViewById(R.id.user_pass_et)).setText("clave123");
        login.findViewById(R.id.login_btn).performClick();
        AppLauncher.idleUntil(login::isFinishing, 20000);
        AppLauncher.follow(home, 5000, 2000, false);

        openSidebar(home);
        assertEquals("Ana Gómez", ((TextView) home.findViewById(R.id.user_name_tv)).getText().toString());
        assertTrue(optionTitles(home).contains(home.getString(R.string.permission_my_favorites)));
    }

    /** Taps the hamburger of the home toolbar and lets the sidebar slide in. */
    public static void openSidebar(Activity home) {
        openSidebar(home, R.id.super_categories_toolbar);
    }

    /** Taps the hamburger of the given toolbar of home and lets the sidebar slide in. */
    public static void openSidebar(Activity home, int toolbarId) {
        Toolbar toolbar = home.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppLauncher.drawFrames(home, 1000);
    }

    /** Taps the sidebar option with the given title and lets the sidebar slide out. */
    public static void chooseOption(Activity home, String title) {
        ListView options = home.findViewById(R.id.options_lv);
        View row = AppLauncher.findByText(options, title);
        while (row.getParent() != options) {
            row = (View) row.getParent();
        }
        int position = options.getPositionForView(row);
        options.performItemClick(row, position, options.getItemIdAtPosition(position));
        AppLauncher.drawFrames(home, 1000);
    }

    private static List<String> optionTitles(Activity home) {
        ListView options = home.findViewById(R.id.options_lv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView title = options.getChildAt(i).findViewById(R.id.title_tv);
            if (title != null && title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}

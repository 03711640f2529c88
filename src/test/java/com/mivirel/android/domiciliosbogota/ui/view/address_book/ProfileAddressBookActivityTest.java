/*
 * Drives ProfileAddressBookActivity against the backend set up by BackendTestBase. open() builds a
 * fresh activity on each call, so the single test can delete a row on one instance and then open a
 * second one. The test logs in, waits for the list to fill, then deletes the row through the
 * adapter's menu handler and the confirmation dialog. The second instance loads the list again,
 * which shows the deletion reached the server and was not only dropped from the first screen's
 * list.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ProfileAddressAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The saved-addresses job: the user's addresses are listed from the stand-in, and one deleted
 * through its row menu stays deleted when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAddressBookActivityTest extends BackendTestBase {

    /**
     * Runs the full create, start and resume lifecycle and attaches the window, so each call gives
     * a new screen that loads its addresses on its own.
     */
    private static ProfileAddressBookActivity open() {
        return Robolectric.buildActivity(ProfileAddressBookActivity.class).setup().visible().get();
    }

    @Test
    public void listsAddressesAndDeletesOne() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        RecyclerView list = open().findViewById(R.id.address_list_recycler);
        // Rows are bound asynchronously; the wait's result is not asserted, because the item-count
        // check on the next line fails anyway if the list never filled.
        AppLauncher.idleUntil(() -> list.getChildCount() > 0, 20000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Casa", ((TextView) list.getChildAt(0).findViewById(R.id.address_name_txt)).getText().toString());

        View menuIcon = list.getChildAt(0).findViewById(R.id.popup_menu_img);
        menuIcon.performClick();
        // The row's popup menu item "delete", as the adapter that listens to that menu gets it.
        PopupMenu popup = new PopupMenu(menuIcon.getContext(), menuIcon);
        popup.inflate(R.menu.popup_menu_address);
        ((ProfileAddressAdapter) list.getAdapter()).onMenuItemClick(popup.getMenu().findItem(R.id.menu_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter drops the row only after the confirmed deletion has been handled, so the
        // count reaching 0 within 2 s marks the end of the delete.
        AppLauncher.idleUntil(() -> list.getAdapter().getItemCount() == 0, 2000);
        assertEquals(0, list.getAdapter().getItemCount());

        // A new instance starts from an empty list and reloads, so the empty view appearing means
        // the server no longer returns the deleted address.
        View empty = open().findViewById(R.id.empty_list);
        assertTrue(AppLauncher.idleUntil(() -> empty.getVisibility() == View.VISIBLE, 20000));
    }
}

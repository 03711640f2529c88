/*
 * Clicks the parent of the "Comentarios" label to switch tabs and checks that the pager moved to
 * page 1. It then polls the comments list until the first expected author appears. The remaining
 * texts are asserted with no further wait, on the basis that the whole list has arrived along with
 * that first name.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Read reviews: the "Comentarios" tab of the menu lists the establishment's comments
 * from the stand-in, with user, order count, text and the establishment's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuCommentsFragmentTest extends BackendTestBase {

    @Test
    public void commentsTabListsTheEstablishmentsReviews() throws Exception {
        Activity menu = MenuSteps.openMenu(MenuSteps.NAPOLI_NAME, false);

        ((View) AppLauncher.findByText(menu.getWindow().getDecorView(), "Comentarios").getParent()).performClick();
        // A plain 500 ms wait, since the condition never holds, so the pager can settle on the tab
        // just clicked.
        AppLauncher.idleUntil(() -> false, 500);

        // Index 1 means "Comentarios" is the second page of tab_view_pager.
        assertEquals(1, ((ViewPager) menu.findViewById(R.id.tab_view_pager)).getCurrentItem());
        View comments = menu.findViewById(R.id.menu_comments_rv);
        AppLauncher.idleUntil(() -> AppLauncher.findByText(comments, "Andrés") != null, 20000);
        assertNotNull(AppLauncher.findByText(comments, "Basado en 2 comentarios"));
        assertNotNull(AppLauncher.findByText(comments, "Laura"));
        assertNotNull(AppLauncher.findByText(comments, "Llegó caliente y rápido."));
        assertNotNull(AppLauncher.findByText(comments, "1 pedido"));
        assertNotNull(AppLauncher.findByText(comments, "Gracias, mejoraremos los tiempos."));
    }
}

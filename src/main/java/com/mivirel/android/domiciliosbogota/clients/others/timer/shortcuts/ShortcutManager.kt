/*
 * Publishes and withdraws four dynamic launcher shortcuts through the platform shortcut service,
 * and does nothing below API level 25 (N_MR1). pushShortcuts builds each shortcut with its private
 * builder and then adds or updates it by id. Three shortcuts open NoGpsActivity with a
 * SCREEN_TO_OPEN extra naming a screen, and the last-delivery one opens DeliveryStateActivity.
 * removeShortcuts works from the id list in the companion, so those ids must stay equal to the ids
 * given to the builders.
 */
package com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity

class ShortcutManager(private val context: Context) : ShortcutService {

  companion object {
    /**
     * These are the ids removeShortcuts acts on; a shortcut whose id is missing here stays
     * published after removal.
     */
    private val shortcutIds = listOf(
      "promotions_shortcut",
      "favorites_shortcut",
      "reorder_shortcut",
      "last_delivery_shortcut"
    )
  }

  // Updates shortcuts that are already registered and adds the missing ones.
  override fun pushShortcuts() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      // The platform class shares this class's simple name, so it has to be fully qualified here.
      val shortcuts = context.getSystemService(android.content.pm.ShortcutManager::class.java)!!
      listOf(
        promotionsShortcut(),
        favoritesShortcut(),
        reorderShortcut(),
        lastDeliveryShortcut()
      ).forEach {
        // Matching is by id only: an id already among the dynamic shortcuts is updated, which
        // refreshes its labels, icon and intent, and any other id is added, so calling this again
        // reuses the same four ids instead of adding entries.
        val currentShortcut = shortcuts.dynamicShortcuts.find { shortcut ->
          it.id == shortcut.id
        }
        if (currentShortcut != null) {
          shortcuts.updateShortcuts(listOf(it))
        } else {
          shortcuts.addDynamicShortcuts(listOf(it))
        }
      }
    }
  }

  @RequiresApi(Build.VERSION_CODES.N_MR1)
  private fun promotionsShortcut(): ShortcutInfo {

    // The explicit component makes NoGpsActivity the target. SCREEN_TO_OPEN carries the enum
    // constant's name, so renaming a NEED_TO_OPEN constant changes the value sent; shortcut_id
    // repeats this shortcut's id in the extras.
    val intent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, NoGpsActivity::class.java).apply {
      this.putExtras(Bundle().apply {
        putString("SCREEN_TO_OPEN", NoGpsActivity.NEED_TO_OPEN.PROMOTIONS.name)
        putString("shortcut_id", "promotions_shortcut")
      })
    }

    // The long label reuses the short-label string, so both show the same text. The disabled
    // message is shown by a pinned copy once removeShortcuts disables it. setFlags replaces any
    // earlier flags with FLAG_ACTIVITY_CLEAR_TASK alone.
    return ShortcutInfo.Builder(context, "promotions_shortcut")
      .setShortLabel(context.resources.getString(R.string.shortcut_promotions_short_label))
      .setLongLabel(context.resources.getString(R.string.shortcut_promotions_short_label))
      .setDisabledMessage(context.resources.getString(R.string.shortcut_promotions_disabled_label))
      .setIcon(
        Icon.createWithResource(
          context,
          R.drawable.ic_shortcut_promos_wrapped
        )
      )
      .setIntents(arrayOf(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)))
      .build()
  }

  @RequiresApi(Build.VERSION_CODES.N_MR1)
  private fun favoritesShortcut(): ShortcutInfo {

    val intent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, NoGpsActivity::class.java).apply {
      this.putExtras(Bundle().apply {
        putString("SCREEN_TO_OPEN", NoGpsActivity.NEED_TO_OPEN.MY_FAVORITES.name)
        putString("shortcut_id", "favorites_shortcut")
      })
    }

    return ShortcutInfo.Builder(context, "favorites_shortcut")
      .setShortLabel(context.resources.getString(R.string.shortcut_favorites_short_label))
      .setLongLabel(context.resources.getString(R.string.shortcut_favorites_short_label))
      .setDisabledMessage(context.resources.getString(R.string.shortcut_favorites_disabled_label))
      .setIcon(
        Icon.createWithResource(
          context,
          R.drawable.ic_shortcut_favorites_wrapped
        )
      )
      .setIntents(arrayOf(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)))
      .build()
  }

  /**
   * Reorder sends MY_DELIVERIES, so it lands on the deliveries screen rather than a screen of its
   * own.
   */
  @RequiresApi(Build.VERSION_CODES.N_MR1)
  private fun reorderShortcut(): ShortcutInfo {

    val intent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, NoGpsActivity::class.java).apply {
      this.putExtras(Bundle().apply {
        putString("SCREEN_TO_OPEN", NoGpsActivity.NEED_TO_OPEN.MY_DELIVERIES.name)
        putString("shortcut_id", "reorder_shortcut")
      })
    }

    return ShortcutInfo.Builder(context, "reorder_shortcut")
      .setShortLabel(context.resources.getString(R.string.shortcut_reorder_short_label))
      .setLongLabel(context.resources.getString(R.string.shortcut_reorder_short_label))
      .setDisabledMessage(context.resources.getString(R.string.shortcut_reorder_disabled_label))
      .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_reorder_wrapped))
      .setIntents(arrayOf(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)))
      .build()
  }

  @RequiresApi(Build.VERSION_CODES.N_MR1)
  private fun lastDeliveryShortcut(): ShortcutInfo {

    // Unlike the other three, this targets DeliveryStateActivity and puts only shortcut_id in the
    // extras, with no SCREEN_TO_OPEN.
    val intent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, DeliveryStateActivity::class.java).apply {
      this.putExtras(Bundle().apply {
        putString("shortcut_id", "last_delivery_shortcut")
      })
    }

    return ShortcutInfo.Builder(context, "last_delivery_shortcut")
      .setShortLabel(context.resources.getString(R.string.shortcut_order_status_short_label))
      .setLongLabel(context.resources.getString(R.string.shortcut_order_status_short_label))
      .setDisabledMessage(context.resources.getString(R.string.shortcut_order_status_disabled_label))
      .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_last_delivery_wrapped))
      .setIntents(arrayOf(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)))
      .build()
  }

  override fun removeShortcuts() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      val shortcuts = context.getSystemService(android.content.pm.ShortcutManager::class.java)!!
      // Disabling first also reaches copies the user pinned: they stay on the launcher but can't
      // be started and show the disabled message. removeDynamicShortcuts then empties the dynamic
      // list for these ids.
      shortcuts.disableShortcuts(shortcutIds)
      shortcuts.removeDynamicShortcuts(shortcutIds)
    }
  }
}

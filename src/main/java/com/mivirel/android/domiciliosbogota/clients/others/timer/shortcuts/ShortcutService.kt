/*
 * Contract for pushing shortcuts and removing them again.
 */
package com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts

interface ShortcutService {

  fun pushShortcuts()

  fun removeShortcuts()
}

/*
 * Modes read by LockableViewPager: ALL and NONE ignore movement, while LEFT and RIGHT each refuse
 * one direction.
 */
package com.mivirel.android.domiciliosbogota.ui.custom.view_pager;

public enum SwipeDirection {
  ALL, LEFT, RIGHT, NONE ;
}

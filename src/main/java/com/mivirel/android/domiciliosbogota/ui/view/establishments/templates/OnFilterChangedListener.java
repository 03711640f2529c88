/*
 * Listener for the filter panel opening or closing, a filter reset, and new search text or a new
 * sort option.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

public interface OnFilterChangedListener {
  void onFiltersOpenChanged(boolean isOpen);
  void onFiltersReset();
  void onSearchChanged(String newSearch);
  void onSortChanged(String sortOption);
}

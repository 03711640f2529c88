/*
 * Carries an error type string together with the input and label views that the error concerns.
 * Construct it with the type, then either call bindDrawer to take both views from a
 * ComponentDrawer or assign them through the setters.
 */
package com.mivirel.android.domiciliosbogota.ui.view.exceptions;

import android.view.View;

import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;

public class InputErrorDetails {

  View inputView;
  View labelView;
  String errorType;
  ComponentDrawer drawer;

  public InputErrorDetails(String errorType) {
    this.errorType = errorType;
  }

  /**
   * Replaces any views set earlier through the setters and keeps the drawer itself as well.
   */
  public void bindDrawer(ComponentDrawer drawer) {
    this.inputView = drawer.getInputView();
    this.drawer = drawer;
    this.labelView = drawer.getLabelView();
  }

  public View getInputView() {
    return inputView;
  }

  public void setInputView(View inputView) {
    this.inputView = inputView;
  }

  public View getLabelView() {
    return labelView;
  }

  public void setLabelView(View labelView) {
    this.labelView = labelView;
  }

  public String getErrorType() {
    return errorType;
  }
}

/*
 * Binds the menu template's container view by id after the base binding, throwing an exception
 * that names mViewContainer if the layout lacks that id.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class MenuTemplateFragment_ViewBinding extends BaseTemplateFragment_ViewBinding {
  private MenuTemplateFragment target;

  @UiThread
  public MenuTemplateFragment_ViewBinding(MenuTemplateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewContainer = Utils.findRequiredView(source, R.id.container_template, "field 'mViewContainer'");
  }
}

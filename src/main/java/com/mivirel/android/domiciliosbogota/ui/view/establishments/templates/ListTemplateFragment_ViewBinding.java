/*
 * Binds the list template's views on top of the base binding: the establishments RecyclerView and
 * the list container are found by id in the source view and set on the fragment.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ListTemplateFragment_ViewBinding extends BaseTemplateFragment_ViewBinding {
  private ListTemplateFragment target;

  @UiThread
  public ListTemplateFragment_ViewBinding(ListTemplateFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the id is absent from the source view or the view found is not
    // a RecyclerView.
    target.mEstablishmentsRv = Utils.findRequiredViewAsType(source, R.id.establishments_recycler, "field 'mEstablishmentsRv'", RecyclerView.class);
    target.mViewContainer = Utils.findRequiredView(source, R.id.container_establishment_list, "field 'mViewContainer'");
  }
}

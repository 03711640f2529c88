/*
 * Wraps the list read from the capitalized "GruposExtras" key. Gson matches keys case-sensitively,
 * and the list stays null if the key is absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.extras;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExtrasResponseDto implements Serializable {
  @SerializedName(value = "GruposExtras")
  private List<ExtrasGroupDto> extrasGroupDtoList;

  public List<ExtrasGroupDto> getExtrasGroupDtoList () {
    return extrasGroupDtoList;
  }

  public void setExtrasGroupDtoList (List<ExtrasGroupDto> extrasGroupDtoList) {
    this.extrasGroupDtoList = extrasGroupDtoList;
  }
}

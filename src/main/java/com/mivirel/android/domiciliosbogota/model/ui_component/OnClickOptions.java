/*
 * Carries the data for a click action as either a key-to-value map or a plain list, plus a type
 * tag saying which form applies.
 */
package com.mivirel.android.domiciliosbogota.model.ui_component;

import java.util.List;
import java.util.Map;

public class OnClickOptions {

    public enum TypeOnClickOptions {VALUE_PAIR, VALUE_LIST;};
    Map<String, String> valuePairMap;
    List<String> valueList;

    TypeOnClickOptions optionsType;

    /**
     * Each constructor fills only its own collection and leaves the other null. Neither
     * constructor sets optionsType, which stays null until setTypeOptions is called.
     */
    public OnClickOptions (Map<String, String>  valuePairMap){
        this.valuePairMap = valuePairMap;
    }
    public OnClickOptions(List<String> valueList){
        this.valueList = valueList;
    }
    public void setTypeOptions (TypeOnClickOptions type){
        this.optionsType = type;
    }

    public Map<String, String> getValuePairMap() {
        return valuePairMap;
    }

    public void setValuePairMap(Map<String, String> valuePairMap) {
        this.valuePairMap = valuePairMap;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public TypeOnClickOptions getOptionsType() {
        return optionsType;
    }

}

package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.model.ui_component.OnClickOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

public class OnClickOptionsSerializer implements JsonDeserializer<OnClickOptions> {

    private final Gson gson;

    public OnClickOptionsSerializer() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }

    @Override
    public OnClickOptions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toOnClickOptions(json, typeOfT, context);
    }

    private OnClickOptions toOnClickOptions(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        OnClickOptions onClickOptions;
        // When the element is an object it is read as a string-to-string map and marked VALUE_PAIR.
        if (jsonElement.isJsonObject()) {
            Type newType = new TypeToken<Map<String, String>>() {
            }.getType();
            onClickOptions = new OnClickOptions((Map) gson.fromJson(jsonElement, newType));
            onClickOptions.setTypeOptions(OnClickOptions.TypeOnClickOptions.VALUE_PAIR);
        } else {
            // Otherwise the string is split on commas: "a,b," gives [a, b] because split drops trailing
            // empty strings, and spaces are kept. Arrays.asList is fixed-size, so adding to it
            // throws.
            onClickOptions = new OnClickOptions(Arrays.asList(jsonElement.getAsString().split(",")));
            onClickOptions.setTypeOptions(OnClickOptions.TypeOnClickOptions.VALUE_LIST);
        }
        return onClickOptions;
    }
}

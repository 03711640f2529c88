package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.InfoOrderDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ReOrderSerializer implements JsonDeserializer<InfoOrderDto> {

    private final Gson gson;

    public ReOrderSerializer() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }

    @Override
    public InfoOrderDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toInfoOrderDto(json, typeOfT, context);
    }

    private InfoOrderDto toInfoOrderDto(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // Unlike MenuSerializer, an array yields null, so callers must handle a missing order;
        // otherwise a separate plain Gson reads it, avoiding re-entry into this deserializer.
        return jsonElement.isJsonArray() ? null : gson.fromJson(jsonElement, InfoOrderDto.class);
    }
}

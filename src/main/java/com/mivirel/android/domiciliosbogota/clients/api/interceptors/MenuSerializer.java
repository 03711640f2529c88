package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.MenuDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MenuSerializer implements JsonDeserializer<MenuDto> {

    private final Gson gson;

    public MenuSerializer() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }

    @Override
    public MenuDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toMenuDto(json, typeOfT, context);
    }

    private MenuDto toMenuDto(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // When the element is an array an empty MenuDto is returned, never null; otherwise a separate plain
        // Gson reads it, so this deserializer is not re-entered.
        return jsonElement.isJsonArray() ? new MenuDto() : gson.fromJson(jsonElement, MenuDto.class);
    }
}

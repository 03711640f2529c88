package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class for deserialize the city dto
 */
public class CityDtoSerializer implements JsonDeserializer<CityDto> {

    /**
     * Built from a fresh builder that never holds this deserializer, so reading CityDto through it
     * cannot recurse back into deserialize.
     */
    private final Gson gson;

    public CityDtoSerializer() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        BooleanSerializer booleanSerializer = new BooleanSerializer();
        // The same instance goes in for both Boolean and boolean because Gson treats the wrapper
        // and the primitive as separate types.
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanSerializer);

        gson = gsonBuilder.create();
    }

    /**
     * Method to override for control if the serialization fails.
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     * @throws JsonParseException if json is not in the expected format of {@code typeofT}
     */
    @Override
    public CityDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toCityDto(json, typeOfT, context);
    }

    /**
     * Serialized the value as a city dto
     *
     * @param jsonElement - the element
     * @param type        - the element type
     * @param context     The serialization context
     * @throws JsonParseException if element cant serialize
     */
    private CityDto toCityDto(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // When the element is a primitive the city is null; otherwise the inner Gson reads every field.
        return jsonElement.isJsonPrimitive() ? null : gson.fromJson(jsonElement, CityDto.class);
    }
}

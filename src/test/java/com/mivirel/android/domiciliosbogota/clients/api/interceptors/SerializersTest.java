package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.InfoOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.MenuDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.mivirel.android.domiciliosbogota.model.ui_component.OnClickOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Arrays;

/**
 * The server shapes the app's Gson accepts, with the deserializers registered as
 * AppCommonModule.registerSerializers registers them.
 */
public class SerializersTest {

    private static final Gson GSON = buildGson();

    /**
     * Same registrations as AppCommonModule.registerSerializers (private there).
     */
    private static Gson buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(CityDto.class, new CityDtoSerializer());
        gsonBuilder.registerTypeAdapter(OnClickOptions.class, new OnClickOptionsSerializer());
        gsonBuilder.registerTypeAdapter(InfoOrderDto.class, new ReOrderSerializer());
        gsonBuilder.registerTypeAdapter(MenuDto.class, new MenuSerializer());
        DoubleSerializer doubleSerializer = new DoubleSerializer();
        gsonBuilder.registerTypeAdapter(Double.class, doubleSerializer);
        gsonBuilder.registerTypeAdapter(double.class, doubleSerializer);
        FloatSerializer floatSerializer = new FloatSerializer();
        gsonBuilder.registerTypeAdapter(Float.class, floatSerializer);
        gsonBuilder.registerTypeAdapter(float.class, floatSerializer);
        IntegerSerializer integerSerializer = new IntegerSerializer();
        gsonBuilder.registerTypeAdapter(Integer.class, integerSerializer);
        gsonBuilder.registerTypeAdapter(int.class, integerSerializer);
        return gsonBuilder.create();
    }

    @Test
    public void booleansAndNumbersAcceptTheServerForms() {
        assertTrue(GSON.fromJson("1", Boolean.class));
        assertTrue(GSON.fromJson("\"1\"", Boolean.class));
        assertTrue(GSON.fromJson("\"true\"", Boolean.class));
        assertFalse(GSON.fromJson("0", Boolean.class));
        assertFalse(GSON.fromJson("2", Boolean.class));
        assertEquals(Integer.valueOf(12), GSON.fromJson("\"12\"", Integer.class));
        assertEquals(Integer.valueOf(-1), GSON.fromJson("\"\"", Integer.class));
        assertEquals(3.5, GSON.fromJson("\"3.5\"", Double.class), 0.0);
    }

    @Test
    public void emptyPlaceholdersBecomeNullOrEmpty() {
        // cargar_app sends false or "" instead of a missing default city.
        assertNull(GSON.fromJson("false", CityDto.class));
        assertEquals("Bogotá", GSON.fromJson("{\"nombre\":\"Bogotá\"}", CityDto.class).getName());
        // An establishment without menu sends [] instead of an object.
        MenuDto menu = GSON.fromJson("[]", MenuDto.class);
        assertNotNull(menu);
        assertNull(menu.getCategorias());
        // An order paid at home sends [] as its online payment data.
        assertNull(GSON.fromJson("[]", InfoOrderDto.class));
        InfoOrderDto info = GSON.fromJson("{\"alias\":\"**** 1234\",\"marca\":\"VISA\"}", InfoOrderDto.class);
        assertEquals("**** 1234", info.getAlias());
        assertEquals("VISA", info.getBrand());
    }

    @Test
    public void onClickOptionsAreAMapOrACommaList() {
        OnClickOptions pairs = GSON.fromJson("{\"a\":\"b\"}", OnClickOptions.class);
        assertEquals(OnClickOptions.TypeOnClickOptions.VALUE_PAIR, pairs.getOptionsType());
        assertEquals("b", pairs.getValuePairMap().get("a"));
        OnClickOptions list = GSON.fromJson("\"x,y,\"", OnClickOptions.class);
        assertEquals(OnClickOptions.TypeOnClickOptions.VALUE_LIST, list.getOptionsType());
        assertEquals(Arrays.asList("x", "y"), list.getValueList());
    }
}

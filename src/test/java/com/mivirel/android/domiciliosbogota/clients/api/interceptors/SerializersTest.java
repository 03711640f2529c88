/*
 * Feeds JSON in the forms the server sends to the converter that AppCommonModule's Retrofit uses,
 * and checks the value each shape becomes. Each test goes through fromJson, which builds the
 * module and its Retrofit anew for the application and converts an application/json response body
 * to the requested class.
 */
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
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The server shapes the app's Gson accepts, read through the Retrofit converter that
 * AppCommonModule builds with its registered deserializers.
 */
@RunWith(RobolectricTestRunner.class)
public class SerializersTest {

    /**
     * Reads the JSON as the app's Retrofit does.
     */
    private static <T> T fromJson(String json, Class<T> type) throws Exception {
        DeliveryApplication app = (DeliveryApplication) RuntimeEnvironment.getApplication();
        // No annotations are passed, so the converter is chosen by the requested type alone.
        return new AppCommonModule(app).buildRetrofit(app)
                .<T>responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void booleansAndNumbersAcceptTheServerForms() throws Exception {
        // Among numbers only 1 reads as true: 0 and 2 both give false, while the strings "1" and
        // "true" give true.
        assertTrue(fromJson("1", Boolean.class));
        assertTrue(fromJson("\"1\"", Boolean.class));
        assertTrue(fromJson("\"true\"", Boolean.class));
        assertFalse(fromJson("0", Boolean.class));
        assertFalse(fromJson("2", Boolean.class));
        // Numbers may come quoted: "12" gives 12 and "3.5" gives exactly 3.5, and an empty string
        // gives -1 rather than null or an error.
        assertEquals(Integer.valueOf(12), fromJson("\"12\"", Integer.class));
        assertEquals(Integer.valueOf(-1), fromJson("\"\"", Integer.class));
        assertEquals(3.5, fromJson("\"3.5\"", Double.class), 0.0);
    }

    @Test
    public void emptyPlaceholdersBecomeNullOrEmpty() throws Exception {
        // cargar_app sends false or "" instead of a missing default city.
        assertNull(fromJson("false", CityDto.class));
        // A real object still reads field by field; nombre fills the name.
        assertEquals("Bogotá", fromJson("{\"nombre\":\"Bogotá\"}", CityDto.class).getName());
        // An establishment without menu sends [] instead of an object.
        MenuDto menu = fromJson("[]", MenuDto.class);
        // Here [] gives an empty MenuDto whose categories are null, while for InfoOrderDto below
        // it gives null itself, so what [] becomes depends on the type.
        assertNotNull(menu);
        assertNull(menu.getCategorias());
        // An order paid at home sends [] as its online payment data.
        assertNull(fromJson("[]", InfoOrderDto.class));
        InfoOrderDto info = fromJson("{\"alias\":\"**** 1234\",\"marca\":\"VISA\"}", InfoOrderDto.class);
        assertEquals("**** 1234", info.getAlias());
        assertEquals("VISA", info.getBrand());
    }

    @Test
    public void onClickOptionsAreAMapOrACommaList() throws Exception {
        OnClickOptions pairs = fromJson("{\"a\":\"b\"}", OnClickOptions.class);
        // A JSON object gives the pair form, with each key mapped to its value.
        assertEquals(OnClickOptions.TypeOnClickOptions.VALUE_PAIR, pairs.getOptionsType());
        assertEquals("b", pairs.getValuePairMap().get("a"));
        // A comma list is split into its items, and the trailing comma adds no empty item: "x,y,"
        // gives [x, y].
        OnClickOptions list = fromJson("\"x,y,\"", OnClickOptions.class);
        assertEquals(OnClickOptions.TypeOnClickOptions.VALUE_LIST, list.getOptionsType());
        assertEquals(Arrays.asList("x", "y"), list.getValueList());
    }
}

/*
 * Each test writes a server answer as JSON, turns it into a DTO through fromServer and hands the
 * DTO to a ParserUtils method, then checks the model it returns. fromServer builds the app's
 * Retrofit with AppCommonModule and runs its response-body converter, so the DTO is filled as a
 * real call fills it. The JSON uses single quotes, which fromServer swaps for double quotes, so no
 * text inside may hold an apostrophe. parseEstablishment fills the Establishment it is given and
 * returns it, or returns null when the answer lacks a delivery function.
 */
package com.mivirel.android.domiciliosbogota.domain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule;
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.SearchDto;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * What the start and menu jobs make of the server's answers: the JSON is read by the app's own
 * Retrofit converter, then ParserUtils turns it into the city, the establishment list and the
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserUtilsTest {

    @Test
    public void cityAnswerGivesTheCityAndItsSetUp() throws Exception {
        // Ids arrive as text and the default location as one "lat,lng" string. The categorías
        // texts carry a {{domain}} placeholder.
        CityDto dto = fromServer(CityInfoDto.class, "{'data':{'default':{'id':'1','pais_id':'1',"
                + "'nombre':'Bogotá','marca':'Domicilios','ubicacion_default_txt':'4.6486,-74.0608',"
                + "'moneda':'Peso colombiano','Currency':{'code':'COP','places':0,'before':'$'},"
                + "'estructura_direccion':[{'id':'1','name':'direccion','type':'input'},"
                + "{'id':'2','name':'barrio','type':'select','title':'Barrio',"
                + "'section':{'movil':{'buscar':{'title':'Barrio o zona'}}}}],"
                + "'categorias_calificaciones':[{'id':1,'categoria':'Califica a {{domain}}'}]}}}")
                .getData().getCityDto();

        City city = ParserUtils.parseCity(dto);
        assertEquals(Integer.valueOf(1), city.getId());
        assertEquals("Bogotá", city.getName());
        // The location text "4.6486,-74.0608" is split at the comma into latitude 4.6486 and
        // longitude -74.0608.
        assertEquals(4.6486, city.getDefaultLocation().getLat(), 0.0);
        assertEquals(-74.0608, city.getDefaultLocation().getLng(), 0.0);
        assertEquals(Integer.valueOf(1), city.getCountry().getId());
        // {{domain}} is replaced with the brand, so "Califica a {{domain}}" becomes "Califica a
        // Domicilios".
        assertEquals("Califica a Domicilios", city.getCategoryQualifications().get(0).getCategoryName());
        // A search section exists only where the server overrides it for mobile, over the
        // component's own fields.
        List<UiComponent> components = city.getAddressStructure().getUiComponents();
        assertNull(components.get(0).getSectionSearch());
        // The section keeps the component's name, "barrio", but takes its title from
        // section.movil.buscar, "Barrio o zona", over the component's own "Barrio".
        assertEquals("barrio", components.get(1).getSectionSearch().getName());
        assertEquals("Barrio o zona", components.get(1).getSectionSearch().getTitle());

        CommonSetUpWrapper setUp = ParserUtils.parseCommonSetUp(dto);
        assertEquals("Domicilios", setUp.getBrand());
        // The code comes from the nested Currency object, the prefix from its "before" field and
        // the name from the top-level "moneda".
        assertEquals("COP", setUp.getCurrency().getCode());
        assertEquals("$", setUp.getCurrency().getPrefix());
        assertEquals("Peso colombiano", setUp.getCurrency().getName());
    }

    @Test
    public void searchAnswerListsFeaturedThenOpenThenClosed() throws Exception {
        // The same flags are spliced into each of the three entries.
        String flags = "'descuento':false,'domi_express':false,";
        // All three entries carry estado false, so openness can come only from the list an entry
        // sits in.
        SearchDto search = fromServer(SearchDto.class, "{"
                + "'destacados':[{'id':1,'nombre':'Café Central'," + flags + "'estado':false,'tiempo_domicilio':-1}],"
                + "'abiertos':[{'id':2,'nombre':'Roma'," + flags + "'estado':false,'tiempo_domicilio':35,'pedido_minimo':15000}],"
                + "'cerrados':[{'id':3,'nombre':'Sushi'," + flags + "'estado':false}]}");

        // The three lists are joined into one, in the order destacados, abiertos, cerrados, and
        // each entry's order is its index: 0, 1, 2.
        List<Establishment> list = ParserUtils.parseEstablishments(search);
        assertEquals(3, list.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, list.get(i).getId());
            assertEquals(Integer.valueOf(i), list.get(i).getOrder());
        }
        assertTrue(list.get(0).isFeatured());
        // The featured entry counts as open even with estado false.
        assertTrue(list.get(0).isOpened());
        assertFalse(list.get(1).isFeatured());
        assertTrue(list.get(1).isOpened());
        assertFalse(list.get(2).isOpened());
        // Missing values fall back: 90 minutes for -1 or none, no minimum order.
        assertEquals(90, list.get(0).getDeliveryTime());
        assertEquals(35, list.get(1).getDeliveryTime());
        assertEquals(90, list.get(2).getDeliveryTime());
        assertEquals(0.0, list.get(0).getMinimumOrderCost(), 0.0);
        assertEquals(15000.0, list.get(1).getMinimumOrderCost(), 0.0);
        // The query name drops the accent: "Café Central" becomes "Cafe Central".
        assertEquals("Cafe Central", list.get(0).getQueryName());
    }

    @Test
    public void establishmentAnswerGivesTheMenuAndTheOrderRules() throws Exception {
        // Numbers come as text: '15000' becomes 15000.0, '-1' becomes 90 minutes, and '1,2'
        // becomes a list of two methods.
        String summary = "'id':'5','nombre':'Roma','abierto':true,'pedido_minimo':'15000',"
                + "'tiempo_domicilio':'-1','metodos_de_pago':'1,2','cierra_en':{'minutos':120},"
                + "'couponOnlinePayment':false,'couponInHousePayment':true,'pago_casa':true,"
                + "'pago_online':false,'estructura_pago':{'pago_casa':[{'id':'1','name':'billete'}]}";
        // Pizzas has one regular product and one 2x1 product. Bebidas has neither products nor
        // subcategories.
        String rest = ",'Menu':{'categorias':["
                + "{'id':1,'nombre':'Pizzas','supercategoria':0,'subcategorias':[],"
                + "'Productos':[{'id':'11','nombre':'Margarita','precio':'24000','desactivado':'false','opciones':0,'restringir':'0'}],"
                + "'Productos2x1':[{'id':'12','nombre':'Pepperoni','precio':'30000','desactivado':'true','opciones':2,'restringir':'2'}]},"
                + "{'id':2,'nombre':'Bebidas','supercategoria':0,'subcategorias':[]}]},"
                + "'AllCampaigns':{'brandings':[],'upsellings':[]}}";

        // The same summary with a delivery function of '3000' gives a full establishment.
        Establishment establishment = ParserUtils.parseEstablishment(new Establishment(), fromServer(
                EstablishmentInfoDto.class, "{'Establecimiento':{" + summary + ",'funcion_domicilio':'3000'}" + rest));
        assertEquals(5, establishment.getId());
        assertEquals(15000.0, establishment.getMinimumOrderCost(), 0.0);
        assertEquals(90, establishment.getDeliveryTime());
        assertEquals(Arrays.asList("1", "2"), establishment.getPaymentMethodsStringList());
        // A category with neither products nor subcategories is left out of the menu.
        List<Category> categories = establishment.getMenu().getCategories();
        assertEquals(1, categories.size());
        // The 2x1 products follow the regular ones in the same list: Margarita at index 0,
        // Pepperoni at index 1.
        List<Product> products = categories.get(0).getProducts();
        assertEquals(11, products.get(0).getId());
        assertEquals(24000.0, products.get(0).getPrice(), 0.0);
        assertTrue(products.get(0).isActive());
        assertFalse(products.get(0).isTwoForOne());
        // Each product points back to the category it was read from.
        assertEquals("Pizzas", products.get(0).getCategory().getName());
        assertTrue(products.get(1).isTwoForOne());
        // desactivado 'true' gives an inactive product, and restringir '2' becomes a limit of 2.
        assertFalse(products.get(1).isActive());
        assertEquals(2, products.get(1).getRestricted());
        assertEquals(2, products.get(1).getNumberOptions());

        // Without a delivery function nothing can be ordered there: no establishment.
        assertNull(ParserUtils.parseEstablishment(new Establishment(), fromServer(
                EstablishmentInfoDto.class, "{'Establecimiento':{" + summary + "}" + rest)));
    }

    /**
     * Reads the JSON (single quotes for double) as the app's Retrofit does.
     */
    private static <T> T fromServer(Class<T> type, String json) throws Exception {
        // The converter comes from the Retrofit the app module builds, so the test uses the app's
        // own JSON setup.
        DeliveryApplication app = (DeliveryApplication) RuntimeEnvironment.getApplication();
        // The quote swap happens just before conversion.
        return new AppCommonModule(app).buildRetrofit(app)
                .<T>responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), json.replace('\'', '"')));
    }
}

/*
 * Declares the establishment, catalog, search, category and comment endpoints for Retrofit, which
 * generates the implementation used by RetrofitEstablishmentApi. Each method only builds an
 * unexecuted Call. Query arguments become URL parameters, and Retrofit omits any parameter whose
 * value is null.
 */
package com.mivirel.android.domiciliosbogota.clients.api.establishment;

import com.mivirel.android.domiciliosbogota.model.dto.establishments.extras.ExtrasResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.SubcategoryProductsDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.AppCategoriesDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.SearchDto;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EstablishmentApiServices {

    /**
     * Three methods hit get_establecimiento_info and differ only in the lookup parameters they
     * send: establecimiento_id with gps, franquicia_id with gps, or establecimiento_url alone.
     */
    @GET("get_establecimiento_info")
    Call<EstablishmentInfoDto> getEstablishmentInfo(@Query("establecimiento_id") Integer establishmentId,
                                                    @Query("gps") String gps);

    @GET("get_establecimiento_info")
    Call<EstablishmentInfoDto> getFranchiseInfo(@Query("franquicia_id") String franchiseId,
                                                    @Query("gps") String gps);

    @GET("get_establecimiento_info")
    Call<EstablishmentInfoDto> getEstablishmentInfoByUrl(@Query("establecimiento_url") String establishmentUrl);

    @GET("get_productos")
    Call<SubcategoryProductsDto> getProducts(@Query("categoria_id") Integer id);

    @GET("buscar")
    Call<SearchDto> search(@Query("gps") String gps);

    @GET("get_categorias_app")
    Call<AppCategoriesDto> getAppCategories(@Query("gps") String gps);

    /**
     * The ids arrive as Integer, so the int values passed by the implementation are boxed.
     * orden_desc is a plain string that the implementation always sets to "DESC".
     */
    @GET("get_comentarios")
    Call<EstablishmentCommentContainer> getComments(@Query("establecimiento_id") Integer establecimientoId,
                                                    @Query("pagina") Integer page,
                                                    @Query("orden_desc") String orden);

    /**
     * The product id is typed as String here, so a caller holding an int must convert it first.
     */
    @GET("get_extras")
    Call<ExtrasResponseDto> getExtras(@Query("producto_id") String product_id);
}

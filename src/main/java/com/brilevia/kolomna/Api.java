/*
 * Retrofit service with one GET request returning Model_Api, plus the base address in BASE_URL.
 */
package com.brilevia.kolomna;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {

    String BASE_URL = "https://guide-portal.example/api/";

    //Метод для загрузки файла
    @GET("api_databases.php")
    Call<Model_Api> getDataBases();
}

/*
 * Declares four paged GET endpoints for image and video categories and for the items in one
 * category, and builds the client through the companion invoke. Invoke builds an OkHttp client
 * holding the connection interceptor and a logging interceptor that logs nothing, then hands it to
 * Retrofit. Retrofit takes its base URL from the api.url system property, or from the default when
 * that property is unset.
 */
package welritec.design.app.data.network

import java.util.concurrent.TimeUnit
import welritec.design.app.data.model.ImageCategoryResponse
import welritec.design.app.data.model.VideoCategoryResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface MyApi {

    @GET("GetCategoryImages.php")
    suspend fun getCategoryImages(
        @Query("offset") offset: String = "0",
        @Query("category_id") category_id:String? = null
    ): Response<ImageCategoryResponse>

    @GET("GetCategoryVideos.php")
    suspend fun getCategoryVideo(
        @Query("offset") offset: String = "0",
        @Query("category_id") category_id:String? = null
    ): Response<VideoCategoryResponse>

    @GET("GetImageCategory.php")
    suspend fun getImageCategory(
        @Query("offset") offset: String ="0"
    ):Response<ImageCategoryResponse>

    @GET("GetVideoCategory.php")
    suspend fun getVideoCategory(
        @Query("offset") offset: String ="0"
    ):Response<ImageCategoryResponse>

    companion object {
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ): MyApi {


            val logging = HttpLoggingInterceptor();
            // set your desired log level
            logging.level = HttpLoggingInterceptor.Level.NONE;


            // Interceptors run in the order they are added, so networkConnectionInterceptor sees
            // each request before logging does.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(logging)
                .build()

            // Retrofit requires the base URL, including any api.url override, to end in a slash,
            // or build() throws. Converter factories are tried in order, so
            // NullOnEmptyConverterFactory gets the first chance at each body before Gson.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("api.url", "http://api.example/api/v1/"))
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MyApi::class.java)
        }

    }

}

/*
 * Exposes the four category fetches of MyApi, each wrapped in apiRequest, so callers get the
 * parsed body or an ApiException.
 */
package welritec.design.app.data.repositories

import welritec.design.app.data.model.ImageCategoryResponse
import welritec.design.app.data.model.VideoCategoryResponse
import welritec.design.app.data.network.MyApi
import welritec.design.app.data.network.SafeApiRequest

class MainRepository(private val api: MyApi) : SafeApiRequest() {

    suspend fun getImageCategory(offset: String): ImageCategoryResponse {
        return apiRequest{api.getImageCategory(offset)}
    }

    suspend fun getVideoCategory(offset: String): ImageCategoryResponse {
        return apiRequest{api.getVideoCategory(offset)}
    }

    /**
     * Callers pass id first, but the API takes offset first, so the two are passed in swapped
     * order.
     */
    suspend fun getCategoryImages(id: String, offset: String):ImageCategoryResponse{
        return apiRequest {api.getCategoryImages(offset, id)}
    }


    suspend fun getCategoryVideo(id: String, offset: String):VideoCategoryResponse{
        return apiRequest {api.getCategoryVideo(offset, id)}
    }


}

/*
 * Exposes three suspend calls that pass their arguments straight to the repository and return its
 * response unchanged. Ids and offsets travel as strings. Callers run these from a coroutine.
 */
package welritec.design.app.ui.viewmodel

import androidx.lifecycle.ViewModel

import welritec.design.app.data.model.ImageCategoryResponse
import welritec.design.app.data.model.VideoCategoryResponse
import welritec.design.app.data.repositories.MainRepository

/**
 * Hands each screen's request to the repository, which throws ApiException on a failed answer.
 */
class MainViewModel(private val repository: MainRepository) : ViewModel() {

    suspend fun getImageCategory(offset: String): ImageCategoryResponse {
        return repository.getImageCategory(offset)
    }

    /**
     * Same response type as getImageCategory, but for the images inside the category with this id.
     */
    suspend fun getCategoryImages(id: String, offset: String): ImageCategoryResponse {
        return repository.getCategoryImages(id, offset)
    }

    suspend fun getCategoryVideo(id: String, offset: String): VideoCategoryResponse {
        return repository.getCategoryVideo(id, offset)
    }
}

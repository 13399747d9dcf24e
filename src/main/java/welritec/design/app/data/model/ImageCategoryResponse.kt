package welritec.design.app.data.model

/**
 * The answer of the image calls: status false means an empty page or an unknown category.
 */
data class ImageCategoryResponse(
    val status: Boolean? = null,
    val data: ArrayList<ImageCategoryDataResponse>? = null
)

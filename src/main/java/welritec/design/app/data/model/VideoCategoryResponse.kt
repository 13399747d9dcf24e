package welritec.design.app.data.model

/**
 * The answer of GetCategoryVideos.php, shaped as ImageCategoryResponse.
 */
data class VideoCategoryResponse(
    val status: Boolean? = null,
    val data: ArrayList<VideoCategoryDataResponse>? = null
)

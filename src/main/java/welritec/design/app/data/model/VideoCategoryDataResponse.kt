package welritec.design.app.data.model

/**
 * One video: the URL of its thumbnail and the URL of the video itself.
 */
data class VideoCategoryDataResponse(
    val thumbnail: String? = null,
    val video: String? = null
)

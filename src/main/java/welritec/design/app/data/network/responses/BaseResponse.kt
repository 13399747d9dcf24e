package welritec.design.app.data.network.responses

/**
 * Every property has a default, so the class also has a no-argument constructor.
 */
data class BaseResponse(
    val status: String? = null,
    val copyright: String? = null,
    val num_results: Int? = 0,
)

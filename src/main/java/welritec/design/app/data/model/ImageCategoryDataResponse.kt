/*
 * Holds an optional id, name and image string plus a mutable isselect flag, and is Serializable.
 */
package welritec.design.app.data.model

import java.io.Serializable

data class ImageCategoryDataResponse(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    var isselect: Boolean? = false
) : Serializable

/*
 * Wraps a single integer cloud value under the name all.
 */
package welritec.design.app.data.model

data class Clouds(
    val all: Int
)

/*
 * Pairs a longitude and a latitude, both stored as doubles.
 */
package welritec.design.app.data.model

data class Coordinates(
    val lon: Double,
    val lat: Double
)

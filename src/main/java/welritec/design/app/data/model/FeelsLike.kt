/*
 * Holds four Double readings, one each for day, night, evening and morning.
 */
package welritec.design.app.data.model

data class FeelsLike(
    val day: Double,
    val night: Double,
    val eve: Double,
    val morn: Double
)

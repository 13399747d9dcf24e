/*
 * Holds one day's weather figures from the forecast data, plus a mutable isselect flag that starts
 * at 0 and sits beside the fetched values.
 */
package welritec.design.app.data.model

data class Daily(
    val dt: Long,
    val sunrise: Long,
    val sunset: Long,
    val temp: Temp,
    val feelsLike: FeelsLike,
    val pressure: Int,
    val humidity: Int,
    val dewPoint: Double,
    val windSpeed: Double,
    val windDeg: Int,
    val weather: List<Weather>,
    val clouds: Int,
    val pop: Double,
    val uvi: Double,
    var isselect:Int=0
)

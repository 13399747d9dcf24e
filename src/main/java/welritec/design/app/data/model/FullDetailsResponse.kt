/*
 * Groups a location, its timezone name and offset, and the list of Daily entries.
 */
package welritec.design.app.data.model

data class FullDetailsResponse(
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val timezoneOffset: Int,
    val daily: List<Daily>
)

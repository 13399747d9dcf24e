package welritec.design.app.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Values the app keeps between launches, such as ad unit ids, under one preferences file.
 */
class Session(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun getStringValue(key: String): String? {
        return preferences.getString(key, null)
    }
}

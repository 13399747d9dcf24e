/*
 * Checks connectivity in front of each request that passes through the OkHttp chain. The check
 * runs again on every call, on the calling thread, and no state is cached between calls.
 */
package welritec.design.app.data.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import welritec.design.app.utils.NoInternetException

/**
 * Fails each request with NoInternetException while the device has no connected network.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Only the application context is kept, so a long-lived instance never holds on to an
     * activity.
     */
    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) {
            throw NoInternetException("Make sure you have an active data connection")
        }
        return chain.proceed(chain.request())
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no network at all, is not equal to true, so it counts
        // as offline.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

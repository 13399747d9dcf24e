package welritec.design.app.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs the block on the main thread after the delay in milliseconds, from whatever thread calls it.
 */
fun runDelayedOnUiThread(delay: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delay)
}

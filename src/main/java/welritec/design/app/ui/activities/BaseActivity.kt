/*
 * Shared base for activities that shows one reusable, blocking progress dialog and reports errors
 * as short toasts. The dialog is built on the first showProgress call and kept in mDialog. After
 * that it is only shown or cancelled, and onFailure hides it and then shows a toast.
 */
package welritec.design.app.ui.activities

import android.app.Dialog
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import welritec.design.app.R

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Holds the instance whose two-argument onCreate ran last. Reading it before any
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var baseActivity: BaseActivity
    }

    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        baseActivity = this
    }

    /**
     * isShow only takes effect on the first call, when the dialog is built. Later calls reuse the
     * existing dialog with whatever text visibility it was given then.
     */
    fun showProgress(isShow: Boolean) {
        if (mDialog == null) {
            mDialog = Dialog(this)
            mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog!!.setContentView(R.layout.prograss_bar_dialog)
            if (mDialog!!.getWindow() != null) {
                mDialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog!!.getWindow()!!.clearFlags(0)
                val wlp = mDialog!!.getWindow()!!.getAttributes()
                wlp.gravity = Gravity.CENTER
                wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // The dim flag is set with a zero amount, so the content behind the dialog stays
                // undimmed.
                wlp.dimAmount = 0.0f
                mDialog!!.getWindow()!!.setAttributes(wlp)
            }
            val progress_bar = mDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
            val progress_text = mDialog!!.findViewById<TextView>(R.id.progress_text)
            progress_bar.setVisibility(View.VISIBLE)
            if (isShow) {
                progress_text.setVisibility(View.VISIBLE)
            } else {
                progress_text.setVisibility(View.GONE)
            }
            progress_bar.setIndeterminate(true)
            // Neither the back button nor outside taps close the dialog, so only hideProgress
            // removes it.
            mDialog!!.setCancelable(false)
            mDialog!!.setCanceledOnTouchOutside(false)
        }
        // The dialog is not shown while the activity is finishing, so no window appears for an
        // activity being torn down.
        if (!isFinishing) {
            if (mDialog != null && !mDialog!!.isShowing()) {
                mDialog!!.show()
            }
        }
    }

    fun hideProgress() {
        if (!isFinishing) {
            if (mDialog != null && mDialog!!.isShowing()) {
                // cancel keeps the mDialog reference, so the next showProgress shows this same
                // dialog again.
                mDialog!!.cancel()
            }
        }
    }

    fun onFailure(message: String) {
        // Any exception from hiding the dialog or showing the toast is printed and never rethrown
        // to the caller.
        try {
            hideProgress()
            showMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showMessage(message: String) {
        showToastMessage(message)
    }

    fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}

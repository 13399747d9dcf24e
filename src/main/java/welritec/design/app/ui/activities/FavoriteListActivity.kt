/*
 * Shows the favourite images stored in the local database as a list, with a Unity banner below it.
 * loadQueryAll reads every row through OpenHelper into mahendiList and binds a fresh
 * FavoriteListAdapter. It runs in onCreate and again in every onResume, so entries changed on
 * other screens appear on return.
 */
package welritec.design.app.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.facebook.ads.AdView
import com.greedygame.core.adview.general.GGAdview
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import welritec.design.app.R
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.databinding.ActivityFavoriteListBinding
import welritec.design.app.ui.adapters.FavoriteListAdapter
import welritec.design.app.utils.Session

class FavoriteListActivity : AppCompatActivity() {
    private lateinit var ggAdview: GGAdview
    private lateinit var binding: ActivityFavoriteListBinding
    var banner_container: LinearLayout? = null
    var adView: AdView? = null
    lateinit var session: Session
    var bannerId: String? = null
    /**
     * This list is reused across loads and cleared at the start of each loadQueryAll, so rows are
     * never added twice.
     */
    var mahendiList = ArrayList<ImageCategoryDataResponse>()
    val InterstitialAdUnity: String = "Interstitial_Android"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_list)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        session = Session(this)
        bannerId = session.getStringValue("banner_id")
        banner_container = findViewById<LinearLayout>(R.id.banner_container_fav)

        // The banner is created and loaded before it is attached, and the container is made
        // visible so the banner has room to show.
        val bottomBanner = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
        bottomBanner.load()
        banner_container!!.visibility = View.VISIBLE
        banner_container!!.addView(bottomBanner)
        loadQueryAll()
    }

    override fun onResume() {
        super.onResume()
        loadQueryAll()
    }

    fun loadQueryAll() {
        val openHelper = OpenHelper(this)
        val cursor = openHelper.queryAll()
        mahendiList.clear()
        // moveToFirst returns false on an empty table, which leaves the list empty and gives the
        // adapter no items.
        if (cursor.moveToFirst()) {
            do {
                // Column 0 holds the integer id, which is turned into a string. Column 1 holds the
                // file path.
                val id = cursor.getInt(0)
                val filePath = cursor.getString(1)
                mahendiList.add(
                    ImageCategoryDataResponse(
                        id.toString(), filePath
                    )
                )

            } while (cursor.moveToNext())
        }
        // The cursor and helper are closed before the adapter is built, because mahendiList
        // already holds each row's values.
        cursor.close()
        openHelper.close()
        // Each load builds a new adapter and replaces the old one instead of updating it.
        val adapter = FavoriteListAdapter(this, mahendiList)
        binding.rvList.adapter = adapter
    }


    override fun onDestroy() {
        super.onDestroy()
        // The ad view is destroyed only when it has been set. Otherwise it stays null and nothing
        // happens.
        if (adView != null) {
            adView!!.destroy()
        }
    }

}

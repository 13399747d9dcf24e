/*
 * Shows the images saved as favorites in a local database as swipeable pages, and lets the user
 * save or share the image on screen or remove it from the favorites. onCreate reads the start
 * page, sets up Unity Ads and a banner, and then calls loadQueryAll. loadQueryAll fills
 * mahendiList from the database cursor, attaches the adapter and wires the save and share buttons.
 * The adapter loads each page's bitmap with Glide into the bitmaps and targets maps, keyed by the
 * entry's name. The bitmap property reads the page on screen from those maps, and saveImage writes
 * that bitmap out, which also gives the content URI for sharing. Removing a favorite deletes its
 * row, rebuilds every page, and leaves the screen when no entry remains.
 */
package welritec.design.app.ui.activities

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import welritec.design.app.R
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.databinding.ActivityMahendiViewPagerBinding
import welritec.design.app.utils.Session
import welritec.design.app.utils.runDelayedOnUiThread

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein

/**
 * Implements KodeinAware through the kodein property below, and keeps the list, the pager adapter
 * and the ad objects for the life of the screen.
 */
class MahendiFavoriteViewPagerActivity : BaseActivity(), KodeinAware {
    private lateinit var binding: ActivityMahendiViewPagerBinding
    var mInterstitialAd: com.facebook.ads.InterstitialAd? = null
    var adView: com.facebook.ads.AdView? = null
    private var pagerAdapter: PagerAdapter? = null
    var mahendiList = ArrayList<ImageCategoryDataResponse>()
    /**
     * Index of the first page to show; it comes from the launching intent.
     */
    var currentPosition: Int? = 0
    var bannerId : String? = null
    lateinit var session: Session

    //Unity Ads
    private val unityGameID = "UNITY_GAME_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mahendi_view_pager)
        if(intent != null) {
            // getIntExtra gives 0 when the extra is absent, so the pager then opens on the first
            // page.
            currentPosition = intent.getIntExtra("currentPosition", 0)
        }
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Initialises the SDK before the banner below and the interstitial in
        // DisplayInterstitialAd make their requests.
        UnityAds.initialize(this, unityGameID)

        session = Session(this)
        banner_container = findViewById<LinearLayout>(R.id.banner_container3)

        // A 320x50 banner for the "Banner_Android" placement, shown in banner_container3 once it
        // has loaded.
        val bannerView = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
        bannerView.load()
        banner_container!!.visibility = View.VISIBLE
        banner_container!!.addView(bannerView)

        loadQueryAll()
    }

    /**
     * Supplies the Kodein container that KodeinAware requires.
     */
    override val kodein by kodein()

    /**
     * Set in onCreate and holds the Unity banner view.
     */
    var banner_container: LinearLayout? = null

    /**
     * Logs a failed banner load under the tag "SupportTest"; every other callback does nothing.
     */
    class UnityBannerListener : BannerView.IListener {
        override fun onBannerLoaded(bannerAdView: BannerView) {}

        override fun onBannerClick(bannerAdView: BannerView) {}
        override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
            Log.d("SupportTest", "Banner Error")
        }

        override fun onBannerLeftApplication(bannerAdView: BannerView) {}
        override fun onBannerShown(bannerAdView: BannerView) {}
    }


    fun loadQueryAll() {
        // Each row's integer id (column 0) and string (column 1) become one list entry, in cursor
        // order. An empty cursor leaves the list empty, and the pager then has no pages.
        val cursor = OpenHelper(this).queryAll()
        mahendiList.clear()
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(0)
                val item = cursor.getString(1)
                mahendiList.add(ImageCategoryDataResponse(id.toString(), item))
            } while (cursor.moveToNext())
        }
        cursor.close()
        pagerAdapter = PagerAdapter()
        binding.vpMahendi.adapter = PagerAdapter()
        // ViewPager clamps an index past the last page to the last page, so a stale position from
        // the intent still lands on a valid page.
        binding.vpMahendi.currentItem = currentPosition!!
        // Save starts the interstitial and then writes the current page's image. If that page's
        // bitmap has not loaded yet, nothing is saved and no message appears.
        binding.btnSave.setOnClickListener {

            loadGoogleFullscreen()

            if (bitmap != null) {
                val imageName = getImageNameBitmap()
                saveImage(bitmap!!, imageName)
            }
        }
        binding.btnShare.setOnClickListener {
            // Sharing writes a new timestamped copy of the image first, because the share intent
            // needs a content URI of a stored file.
            val imageName = getImageNameBitmap()
            if (bitmap != null) {
                if(imageName != null) {
                    // A content URI of the saved file, which the receiving app may read; nothing
                    // is shared when the image could not be saved.
                    val uri: Uri = saveImage(bitmap!!, imageName) ?: return@setOnClickListener
                    val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, "Share Design!"))
                }
            }
        }
    }

    /**
     * Each page's loaded image under its name, so that save and share take the page on screen. A
     * page's image request and bitmap go with it.
     */
    val bitmaps = HashMap<String?, Bitmap>()
    /**
     * Looks up the page at the pager's current item, so it needs a non-empty list. It is null
     * until that page's Glide load has finished.
     */
    val bitmap: Bitmap? get() = bitmaps[mahendiList[binding.vpMahendi.currentItem].name]
    /**
     * Holds the latest request for each name. onResourceReady compares against it, so a result
     * from a request that was cleared or replaced is dropped.
     */
    val targets = HashMap<String?, FutureTarget<Bitmap>>()

    private val InterstitialAdUnity = "Interstitial_Android"

    /**
     * Save uses this to start an interstitial each time it is pressed.
     */
    private fun loadGoogleFullscreen() {
        // The progress indicator is hidden by the callbacks in DisplayInterstitialAd.
        showProgress(true)
        Session(this).getStringValue("fullScreenId")
            DisplayInterstitialAd()
    }
    private fun saveImage(bitmap: Bitmap, imageName: String): Uri? {
        var fos: OutputStream? = null
        // From Android Q the image goes through MediaStore into Pictures/Mahendi Design. Older
        // versions write a File straight into the public Pictures directory. The content URI of
        // the image comes back, null when it could not be written.
        val imageUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = this.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$imageName.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/Mahendi Design"
                )
            }
            imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            Toast.makeText(this, "Image Saved Successfully ", Toast.LENGTH_SHORT).show()
            fos = resolver.openOutputStream(imageUri)
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Mahendi Design"
            val folderImage = File(imagesDir)
            // mkdirs also creates any missing parent directories of the folder.
            if (!folderImage.exists()) {
                folderImage.mkdirs()
                folderImage.mkdir()
            }
            val image = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES
                ).absolutePath + "/Mahendi Design", "$imageName.jpg"
            )
            // Without the storage permission the file can't be opened, and nothing is saved.
            fos = try { image.outputStream() } catch (e: IOException) { e.printStackTrace(); return null }
            Toast.makeText(this, "Image Saved Successfully ", Toast.LENGTH_SHORT).show()
            // The authority is the package name plus ".provider"; FileProvider needs a provider
            // declared with that authority whose paths cover this folder.
            imageUri = FileProvider.getUriForFile(this, "$packageName.provider", image)
        }
        // JPEG at quality 100, written to the MediaStore entry or to the file opened above.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)

        fos.close()
        return imageUri
    }

    /**
     * Gives "image_" followed by year, English month abbreviation, day, hour, minute and second,
     * joined by underscores. Two saves in the same second get the same name, and on older versions
     * the second write replaces the first file.
     */
    private fun getImageNameBitmap(): String {
        val filenameFormat = "yyyy_MMM_dd_HH_mm_ss"
        val dateFormat = SimpleDateFormat(filenameFormat, Locale.ENGLISH)
        return "image_" + dateFormat.format(Date())
    }

    /**
     * Builds one page per list entry on demand, and frees each page's Glide request and bitmap
     * when the pager drops the page.
     */
    inner class PagerAdapter : androidx.viewpager.widget.PagerAdapter() {
        override fun getCount(): Int {
            return mahendiList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@MahendiFavoriteViewPagerActivity)
            val view = inflater.inflate(R.layout.item_image_main_favorite, container, false)
            val openHelper = OpenHelper(
                this@MahendiFavoriteViewPagerActivity
            )
            val imageMahendi = view.findViewById<RoundedImageView>(R.id.imageMahendi)
            val imageFavorites = view.findViewById<AppCompatImageView>(R.id.imageFavorites)
            val name = mahendiList[position].name
            // The tag lets destroyItem find this page's entries in targets and bitmaps.
            view.tag = name

            // submit() runs the load at the image's full size into a FutureTarget rather than into
            // a view. The listener therefore sets the image view itself, and the request is stored
            // so it can be cleared later.
            targets[name] = Glide.with(this@MahendiFavoriteViewPagerActivity)
                .asBitmap()
                .load(mahendiList[position].name)
                .placeholder(R.drawable.placeholder)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // The page's bitmap and view are updated inside
                        // runDelayedOnUiThread with a 1 ms delay, not directly in this listener.
                        runDelayedOnUiThread(1L) {
                            // The result is kept only while this request is still the one stored
                            // for the name; destroyItem clears and removes it when the page goes.
                            if (resource != null && targets[name] === target) {
                                bitmaps[name] = resource
                                imageMahendi.setImageBitmap(resource)
                            }
                        }

                        // Returning false lets Glide go on to deliver the resource to the target
                        // as usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // On failure the page keeps no bitmap, so save and share do nothing for
                        // it.
                        return false
                    }

                }).submit()
            // Deletes the favorite by name and removes the list entry at the position captured
            // when the page was built. For example, with three favorites, removing page 1 leaves
            // two entries, and the rebuild gives the remaining pages positions 0 and 1 again. When
            // the last entry goes, the screen closes.
            imageFavorites.setOnClickListener {
                openHelper.deleteMahendiImage(mahendiList[position].name!!)
                mahendiList.removeAt(position)
                this.notifyDataSetChanged()

                if (mahendiList.isEmpty()) {
                    onBackPressed()
                }
            }
            container.addView(view)
            return view
        }

        // Every page is built again after a removal, so no page keeps a removed image or position.
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Once the request is cleared and the bitmap dropped, only pages the pager still holds
         * keep their images in memory.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            val name = `object`.tag as String?
            Glide.with(this@MahendiFavoriteViewPagerActivity).clear(targets.remove(name))
            bitmaps.remove(name)
        }

        /**
         * Each page's key object is its own view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Loads the "Interstitial_Android" placement and shows it once it has loaded. A failed load
     * and each show callback hide the progress indicator, so it goes away as soon as the ad starts
     * or either step fails.
     */
    fun DisplayInterstitialAd() {
        UnityAds.load(
            InterstitialAdUnity,
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String?) {
                    UnityAds.show(
                        this@MahendiFavoriteViewPagerActivity,
                        InterstitialAdUnity,
                        object : IUnityAdsShowListener {
                            override fun onUnityAdsShowFailure(
                                placementId: String?, error: UnityAds.UnityAdsShowError?,
                                message: String?
                            ) {
                                 hideProgress()
                            }

                            override fun onUnityAdsShowStart(placementId: String?) {
                                 hideProgress()
                            }

                            override fun onUnityAdsShowClick(placementId: String?) {
                                 hideProgress()
                            }

                            override fun onUnityAdsShowComplete(
                                placementId: String?,
                                completionState: UnityAds.UnityAdsShowCompletionState?
                            ) {
                                 hideProgress()
                            }
                        })
                }

                override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAds.UnityAdsLoadError?,
                    message: String?
                ) {
                    hideProgress()
                }


            })
    }

    /**
     * Releases the Facebook banner and interstitial objects when they are set.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adView != null) {
            adView!!.destroy()
        }
        if (mInterstitialAd != null) {
            mInterstitialAd!!.destroy()
        }
    }
}

/*
 * Shows a swipeable pager of images passed in through the starting intent and lets the user save,
 * share or mark as favourite the image on screen. onCreate reads the list and start page, asks for
 * storage write permission, starts Unity Ads with a banner and an interstitial, and wires the
 * buttons. The inner PagerAdapter submits one Glide bitmap request per page it builds and, once
 * loaded, records the bitmap under the image's name. The bitmap property then picks the page
 * currently shown. Save and share both go through saveImage, which writes a JPEG and returns a
 * content URI.
 */
package welritec.design.app.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.makeramen.roundedimageview.RoundedImageView
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import welritec.design.app.R
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.databinding.ActivityMahendiViewPagerBinding
import welritec.design.app.ui.factory.ViewModelFactory
import welritec.design.app.utils.Session
import welritec.design.app.utils.runDelayedOnUiThread

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * The ViewModelFactory is injected through Kodein from the application-level container that
 * kodein() finds.
 */
class MahendiViewPagerActivity : BaseActivity(), KodeinAware {
    override val kodein by kodein()
    private val factory: ViewModelFactory by instance()
    @SuppressLint("CheckResult")
    private lateinit var binding: ActivityMahendiViewPagerBinding

    var image_name: String? = null

    /**
     * Pages in display order, replaced in onCreate by the "image_list" extra. Each entry's name is
     * both the Glide load model and the key into bitmaps and targets, so two entries with the same
     * name share one slot in those maps.
     */
    var mahendiList: ArrayList<ImageCategoryDataResponse> = ArrayList()
    /**
     * Index of the page to open on, read from "image_position" with 0 as default and applied to
     * the pager once its adapter is attached.
     */
    var currentPosition: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mahendi_view_pager)
        if (intent != null) {
            // The caller must put "image_list" into the intent; without it this cast of a null
            // extra to a non-null list fails and onCreate stops here.
            mahendiList = intent.getSerializableExtra("image_list") as ArrayList<ImageCategoryDataResponse>
            currentPosition = intent.getIntExtra("image_position", 0)
            image_name = intent.getStringExtra("image_name")
        }

        // The permission request is asynchronous, so onCreate carries on at once and the answer
        // arrives later in onRequestPermissionsResult.
        askPermissions()
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID")

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }


        // Opening the activity already asks for an interstitial ad, in addition to the one
        // requested on every save click.
        loadGoogleFullscreen1()
        session = Session(this)
        bannerId = session.getStringValue("banner_id")
        banner_container = findViewById(R.id.banner_container3)

        // The Unity banner uses the "Banner_Android" placement at 320 by 50 and is added to the
        // container right after load is called, before it has arrived.
        val bannerView = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
        bannerView.load()
        banner_container!!.visibility = View.VISIBLE
        banner_container!!.addView(bannerView)

        // The ad request comes first; the image is written only if the page on screen already has
        // its bitmap, so a click during loading shows an ad and saves nothing.
        binding.btnSave.setOnClickListener {

            loadGoogleFullscreen()
            if (bitmap != null) {
                // Titles carry the time to the second, so two saves within one second produce the
                // same file name.
                val imgTitle = getImageNameBitmap()
                saveImage(bitmap!!, imgTitle)
            }
        }

        binding.btnShare.setOnClickListener {

            val imgTitle = getImageNameBitmap()
            if (bitmap != null) {
                // saveImage hands back a content URI of the file it wrote, which the receiving app
                // is allowed to read; nothing is shared when the image could not be saved.
                val path = saveImage(bitmap!!, imgTitle) ?: return@setOnClickListener
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/*"
                share.putExtra(Intent.EXTRA_STREAM, path)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(share, "Share Design!"))
            }
        }


        // Setting the adapter before currentItem gives the pager a page count, so the start index
        // can be applied.
        binding.vpMahendi.adapter = PagerAdapter()
        binding.vpMahendi.currentItem = currentPosition!!


    }

    /**
     * Each page's loaded image under its name, neighbour pages the pager builds off screen too, so
     * that save and share take the page on screen. A page's image request and bitmap go with it.
     */
    val bitmaps = HashMap<String?, Bitmap>()
    /**
     * Null until the shown page's Glide request has delivered, or after that page has been
     * destroyed and its entry removed.
     */
    val bitmap: Bitmap? get() = bitmaps[mahendiList[binding.vpMahendi.currentItem].name]
    /**
     * The latest request for each name. destroyItem uses it to cancel that request, and the load
     * listener uses it to tell whether a result is still wanted.
     */
    val targets = HashMap<String?, FutureTarget<Bitmap>>()

    /**
     * Builds pages only on demand, the shown one and its off-screen neighbours, and tears them
     * down again as the user swipes away.
     */
    inner class PagerAdapter : androidx.viewpager.widget.PagerAdapter() {
        override fun getCount(): Int {
            return mahendiList.size
        }

        @SuppressLint("CheckResult")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@MahendiViewPagerActivity).inflate(R.layout.item_image_main, container, false)

            // Each page gets its own OpenHelper, used only by that page's favourite toggle.
            val openHelper = OpenHelper(this@MahendiViewPagerActivity)
            val imgMahendi = view.findViewById<RoundedImageView>(R.id.imageMahendi)
            val favorites = view.findViewById<AppCompatImageView>(R.id.imageFavorites)

            // submit() loads at full size into a future rather than into the view; the listener
            // places the image itself. The future is stored before any result can arrive, so the
            // identity check below finds it.
            targets[mahendiList[position].name] = Glide.with(this@MahendiViewPagerActivity)
                    .asBitmap()
                    .load(mahendiList[position].name)
                    .placeholder(R.drawable.placeholder)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(object : RequestListener<Bitmap> {
                        // The block is handed to runDelayedOnUiThread, so the map and the view are
                        // updated there rather than on the thread that delivered the result.
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            runDelayedOnUiThread(1) {
                                // This drops stale results. If page 5 was destroyed, its target
                                // was removed, so targets[name] is null. If the page was rebuilt,
                                // the map holds a newer target. Either way the check fails and the
                                // late bitmap is ignored.
                                if (resource != null && targets[mahendiList[position].name] === target) {
                                    bitmaps[mahendiList[position].name] = resource
                                    imgMahendi.setImageBitmap(resource)
                                }
                            }
                            // Returning false lets Glide go on to complete the future normally.
                            return false

                        }

                        // On failure no bitmap is recorded for the page, so save and share do
                        // nothing while it is shown.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    }).submit()


            // The initial heart comes from the list item's isselect flag.
            if (mahendiList[position].isselect == true) {
                favorites.setImageResource(R.drawable.ic_favorite_black_24dp)
            } else {
                favorites.setImageResource(R.drawable.ic_favorite_border_black_24dp)
            }
            favorites.setOnClickListener {
                // The toggle compares the shown drawable's constant state with the filled heart's.
                // The current state lives in the icon, not in isselect, which the click never
                // changes. An entry with a null name makes the database call below throw.
                if (favorites.drawable.constantState == ContextCompat.getDrawable(this@MahendiViewPagerActivity, R.drawable.ic_favorite_black_24dp)!!.constantState) {
                    favorites.setImageResource(R.drawable.ic_favorite_border_black_24dp)
                    openHelper.deleteMahendiImage(mahendiList[position].name!!)
                } else {
                    favorites.setImageResource(R.drawable.ic_favorite_black_24dp)
                    openHelper.addMahendiImage(mahendiList[position].name!!)
                }
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            // remove both drops the key and hands the target to clear, which cancels the load and
            // frees its resources before the stored bitmap is forgotten.
            Glide.with(this@MahendiViewPagerActivity).clear(targets.remove(mahendiList[position].name))
            bitmaps.remove(mahendiList[position].name)
        }

        // instantiateItem returns the page view itself as its key, so plain equality matches a
        // page to its view.
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }


    // Writes through MediaStore on Android Q and later, directly into the public Pictures folder
    // before that; returns a content URI of the image, or null when it could not be written
    private fun saveImage(bitmap: Bitmap, imgTitle: String): Uri? {
        val fos: OutputStream?
        val imageUri: Uri
        // From Android Q, MediaStore places the file under Pictures/Mahendi Design without the
        // storage permission. A failed insert makes the !! below throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$imgTitle.jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Mahendi Design")
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            // The toast appears before any bytes are written, so it shows even if the compress or
            // close below fails.
            Toast.makeText(this, "Image Saved Successfully ", Toast.LENGTH_SHORT).show()
            fos = resolver.openOutputStream(imageUri)
        } else {
            // mkdirs creates any missing parent folders as well. mkdir then finds the folder
            // already there and returns false.
            val imagesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Mahendi Design")
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
                imagesDir.mkdir()
            }
            val image = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Mahendi Design", "$imgTitle.jpg")
            // Without the storage permission the file can't be opened, and nothing is saved.
            fos = try { FileOutputStream(image) } catch (e: IOException) { e.printStackTrace(); return null }
            Toast.makeText(this, "Image Saved Successfully ", Toast.LENGTH_SHORT).show()
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this folder; otherwise getUriForFile throws IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(this, "$packageName.provider", image)
        }

        // Quality 100 is the highest JPEG setting. Closing the stream right after compress flushes
        // the written data.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos!!.close()
        return imageUri
    }

    /**
     * Becomes true when either the initial check or the request result grants storage write
     * access.
     */
    var permissionGranted = false
    val STORAGE_PERMISSION_REQUEST_CODE = 1
    /**
     * There are three outcomes. If access is already granted, only the flag is set. If the user
     * declined before, a dialog explains why and requests access again only on "GIVE PERMISSION".
     * Otherwise access is requested directly.
     */
    private fun askPermissions() {
        if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("You need to give permission to access storage in order to work this feature.")
            builder.setNegativeButton(
                    "CANCEL"
            ) { dialog, _ -> dialog.dismiss() }
            builder.setPositiveButton("GIVE PERMISSION") { dialog, _ ->
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE
                )
            }
            builder.show()
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is ever requested with this code, so just the first entry of each
        // array is examined.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true
        }
    }

    lateinit var session: Session
    var bannerId: String? = null
    var mInterstitialAd: InterstitialAd? = null
    var adView: AdView? = null
    var banner_container: LinearLayout? = null

    /**
     * Both this and loadGoogleFullscreen1 end in DisplayInterstitialAd, so they behave the same.
     */
    private fun loadGoogleFullscreen() {
        Session(this).getStringValue("fullScreenId")

        DisplayInterstitialAd()

    }

    private val InterstitialAdUnity = "Interstitial_Android"


    private fun loadGoogleFullscreen1() {
        Session(this).getStringValue("fullScreenId")

        DisplayInterstitialAd()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The timestamp runs from year to second, joined by underscores, with the month as a
     * three-letter English abbreviation. The fixed Locale.ENGLISH keeps file names the same
     * whatever the device language.
     */
    private fun getImageNameBitmap(): String {
        return "image_" + SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())

    }


    /**
     * The interstitial is shown as soon as its load succeeds. Every outcome of load and show calls
     * hideProgress, which includes show start and click.
     */
    fun DisplayInterstitialAd() {
        UnityAds.load(
                InterstitialAdUnity, @SuppressLint("CheckResult")
        object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                UnityAds.show(
                        this@MahendiViewPagerActivity,
                        InterstitialAdUnity,
                        @SuppressLint("CheckResult")
                object : IUnityAdsShowListener {
                    override fun onUnityAdsShowFailure(
                            placementId: String?,
                            error: UnityAds.UnityAdsShowError?,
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
                            state: UnityAds.UnityAdsShowCompletionState?
                    ) {
                        hideProgress()
                    }
                }
                )
            }

            override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAds.UnityAdsLoadError?,
                    message: String?
            ) {
                hideProgress()
            }
        }
                                )
    }

    /**
     * Reacts only to a failed banner load, by writing a debug log line; every other callback does
     * nothing.
     */
    public inner class UnityBannerListener : BannerView.IListener {
        override fun onBannerLoaded(bannerAdView: BannerView) {}
        override fun onBannerShown(bannerAdView: BannerView?) {}
        override fun onBannerClick(bannerAdView: BannerView) {}
        override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
            Log.d("SupportTest", "Banner Error")
        }

        override fun onBannerLeftApplication(bannerAdView: BannerView) {}
    }

    override fun onBackPressed() {
        super.onBackPressed()


    }


}

/*
 * Plays a video whose URL comes in the intent in a looping player and, when the save button is
 * pressed, pauses it, runs a Unity interstitial flow and then downloads the same URL to a folder
 * under the public Downloads directory. On the save path, the click goes to loadGoogleFullscreen
 * and DisplayInterstitialAd, whose load or show callbacks call downloadVideo. That starts a
 * DownloadVideoTask, which runs downloadFile off the main thread and reports through a toast. The
 * player and the download share exoPlayer and videoUrl, so videoUrl must be set before
 * initializePlayer runs, and the player is released in onDestroy.
 */
package welritec.design.app.ui.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.facebook.ads.InterstitialAd
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.greedygame.core.interstitial.general.GGInterstitialAd
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import welritec.design.app.R
import welritec.design.app.databinding.ActivityVideoPreviewBinding
import welritec.design.app.utils.Session

class VideoPreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoPreviewBinding
    /**
     * Created in initializePlayer and released in onDestroy; the ad callbacks resume playback
     * through it after the save button pauses it.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Filled from the "video_url" extra; both the player and the download read it with !!, so the
     * extra has to be present.
     */
    var videoUrl: String? = null
    var banner_container: LinearLayout? = null
    /**
     * Placement id used for both UnityAds.load and UnityAds.show.
     */
    private val InterstitialAdUnity = "Interstitial_Android"
    /**
     * Request code sent with both storage permission requests in askPermissions.
     */
    val STORAGE_PERMISSION_REQUEST_CODE = 1
    var permissionGranted = false
    var mInterstitialAd: InterstitialAd? = null
    var mAd: GGInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview)
        if (intent != null) videoUrl = intent.getStringExtra("video_url")

        // The request is asynchronous, so the player below is built without waiting for the user's
        // answer.
        askPermissions()

        setSupportActionBar(binding.toolbar)
        // Must follow setContentView, because it attaches the player to binding.playerView, and it
        // needs videoUrl from the intent read above.
        initializePlayer()

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Unity start
        banner_container = findViewById(R.id.banner_container3)
        // A 320x50 banner for placement "Banner_Android"; it is added to the container right after
        // load is called, without waiting for a loaded callback.
        val bannerAdsUnity = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
        bannerAdsUnity.load()
        banner_container!!.visibility = View.VISIBLE
        banner_container!!.addView(bannerAdsUnity)
        // Unity end

        binding.btnSave.setOnClickListener {
            // Playback stays paused until one of the ad callbacks in DisplayInterstitialAd
            // prepares and plays it again.
            exoPlayer?.pause()
            loadGoogleFullscreen()
        }
    }

    private fun askPermissions() {
        // permissionGranted is set only when the permission was already granted; the outcome of the
        // request made below is not handled here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true
        } else {
            // The rationale dialog appears only after the user has denied the permission before;
            // its positive button makes the same request as the else branch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("You need to give permission to access storage in order to work this feature.")
                builder.setNegativeButton(
                        "CANCEL"
                ) { dialog, which -> dialog.dismiss() }
                builder.setPositiveButton("GIVE PERMISSION") { dialog, which ->
                    dialog.dismiss()
                    ActivityCompat.requestPermissions(this@VideoPreviewActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE)
                }
                builder.show()
            } else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE)
        }
    }

    inner class UnityBannerListener : BannerView.IListener {
        override fun onBannerLoaded(bannerAdView: BannerView) {}
        override fun onBannerClick(bannerAdView: BannerView) {}
        /**
         * Only a failure does anything here, a log line under the tag "SupportTest".
         */
        override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
            Log.d("SupportTest", "Banner Error")
        }

        override fun onBannerLeftApplication(bannerAdView: BannerView) {}
        override fun onBannerShown(bannerAdView: BannerView?) {}
    }

    fun DisplayInterstitialAd() {
        // Every path below, whether load fails, show fails or the ad completes, ends once in
        // downloadVideo, so the save never depends on the ad being seen.
        UnityAds.load(InterstitialAdUnity, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                UnityAds.show(this@VideoPreviewActivity, InterstitialAdUnity, object : IUnityAdsShowListener {
                    // A failed show resumes the player before downloading, the same steps as the
                    // load-failure branch below.
                    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                        hideProgress()
                        if (exoPlayer != null) {
                            exoPlayer!!.playWhenReady = true
                            exoPlayer!!.prepare()
                            exoPlayer!!.play()
                        }
                        downloadVideo()
                    }

                    // Start and click only hide the progress indicator; neither resumes playback
                    // nor starts the download, which waits for completion or failure.
                    override fun onUnityAdsShowStart(placementId: String?) {
                        hideProgress()
                    }

                    override fun onUnityAdsShowClick(placementId: String?) {
                        hideProgress()
                    }

                    // The completion state is not checked, so a skipped ad leads to the download
                    // just as a watched one does.
                    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                        downloadVideo()
                        hideProgress()
                        if (exoPlayer != null) {
                            exoPlayer!!.playWhenReady = true
                            exoPlayer!!.prepare()
                            exoPlayer!!.play()
                        }
                    }
                })
            }

            override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                hideProgress()
                if (exoPlayer != null) {
                    exoPlayer!!.playWhenReady = true
                    exoPlayer!!.prepare()
                    exoPlayer!!.play()
                }
                downloadVideo()
            }
        })
    }

    /**
     * Builds a player bound to playerView, loads videoUrl as its only item and loops it; the
     * listener only toggles the buffering spinner.
     */
    fun initializePlayer() {
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer

        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter)

        // This line is outside the try, so an exception from a null videoUrl does not reach the
        // handler below.
        val mediaItem = MediaItem.fromUri(videoUrl!!)
        try {
            exoPlayer!!.clearMediaItems()
            exoPlayer!!.setMediaItem(mediaItem)
            exoPlayer!!.prepare()
            exoPlayer!!.playWhenReady = true
            // REPEAT_MODE_ALL restarts the single item when it ends, so the preview loops until
            // the activity is left.
            exoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Something Went Wrong... Clear App Data & Try Again", Toast.LENGTH_SHORT).show()
        }

        exoPlayer!!.addListener(object : Player.EventListener {
            override fun onTracksChanged(trackGroupArray: TrackGroupArray, trackSelectionArray: TrackSelectionArray) {}
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // The spinner shows only in STATE_BUFFERING; idle, ready and ended all hide it,
                // and INVISIBLE keeps its layout space.
                binding.progressBarExoplayer.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.INVISIBLE
            }

            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onPositionDiscontinuity(reason: Int) {}
            override fun onSeekProcessed() {}
        })
    }

    private fun loadGoogleFullscreen() {
        // The stored ad id is read but not used
        Session(this).getStringValue("fullScreenId")
        DisplayInterstitialAd()
    }

    private fun loadGoogleFullscreen1() {
        Session(this).getStringValue("fullScreenId")
        DisplayInterstitialAd()
    }

    fun downloadVideo() {
        // Each call runs a new AsyncTask, a separate download with its own progress dialog.
        DownloadVideoTask().execute("")
    }

    /**
     * doInBackground takes the URL and file name from the activity rather than from its arguments;
     * its String result reaches onPostExecute on the main thread.
     */
    inner class DownloadVideoTask : AsyncTask<String, String, String>() {
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so progressDialog is set by
            // the time onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(this@VideoPreviewActivity, null, "Please Wait ...", true)
            // Cancelling only closes the dialog; the download keeps running, and onPostExecute
            // still dismisses it and shows the toast.
            progressDialog!!.setCancelable(true)
        }

        override fun onPostExecute(result: String?) {
            progressDialog!!.dismiss()
            // result is the saved file's path, null when the download failed.
            Toast.makeText(this@VideoPreviewActivity, if (result != null) "Video Saved Successfully." else "Video Not Saved.", Toast.LENGTH_SHORT).show()
        }

        override fun doInBackground(vararg params: String?): String? {
            // Runs on a worker thread, so the network and file work in downloadFile stays off the
            // main thread.
            return downloadFile(videoUrl!!, videoName)
        }
    }

    /**
     * Worked out again on each read from the current time to the second, with an English month
     * abbreviation; two saves within the same second get the same name, and the later
     * FileOutputStream overwrites the earlier file.
     */
    private val videoName: String
        get() {
            val timeStamp = SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())
            return "video_$timeStamp.mp4"
        }

    /**
     * Streams the response body straight into a new file and returns its path, or null on any
     * IOException, which onPostExecute turns into the failure toast.
     */
    private fun downloadFile(fileURL: String, fileName: String): String? {
        try {
            // getExternalStoragePublicDirectory gives an absolute path, so the path returned at
            // the end is absolute too.
            val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + "Mahendi Design"
            val folder = File(rootDir)
            // mkdirs creates Download as well where it does not exist yet.
            folder.mkdirs()
            val url = URL(fileURL)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            val file = File(folder, fileName)
            val fileOutput = FileOutputStream(file)
            // For an error status such as 404, HttpURLConnection throws an IOException here, which
            // ends in the catch and a null result.
            val inputStream = urlConnection.inputStream
            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)
            var bufferLength = 0
            // read returns -1 at end of stream, which ends the loop; a 2500-byte body is written
            // as 1024, 1024 and then 452 bytes.
            while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                fileOutput.write(buffer, 0, bufferLength)
            }
            fileOutput.close()
            inputStream.close()
            urlConnection.disconnect()
            return file.path
        } catch (e: IOException) {
            Log.d("Error....", e.toString())
            return null
        }
    }

    /**
     * Stops and releases the player, and destroys the Facebook interstitial only if one was
     * assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (exoPlayer != null) {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        }
        if (mInterstitialAd != null)
            mInterstitialAd!!.destroy()
    }
}

/*
 * Shows the videos of one category as a paged list fetched through MainViewModel. onCreate reads
 * the category from the intent and requests the first page at offset "0". It also adds a bottom
 * banner and attaches a scroll listener that asks for the next page once the last item is fully
 * visible. Each response is appended to resultsList: the first successful one creates the adapter,
 * and later ones hand it the whole grown list. mIsLoading is set before each request and cleared
 * when it ends, so the listener starts no second request while one is in flight.
 */
package welritec.design.app.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.AdView
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import kotlinx.coroutines.launch

import welritec.design.app.R
import welritec.design.app.data.model.VideoCategoryDataResponse
import welritec.design.app.databinding.ActivityMahendiCategoryImagesBinding
import welritec.design.app.ui.adapters.MahendiVideoCategoryListAdapter
import welritec.design.app.ui.factory.ViewModelFactory
import welritec.design.app.ui.viewmodel.MainViewModel
import welritec.design.app.utils.ApiException
import welritec.design.app.utils.NoInternetException
import welritec.design.app.utils.Session

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class MahendiCategoryVideosActivity : BaseActivity(), KodeinAware {

    override val kodein by closestKodein()
    private val factory: ViewModelFactory by instance()
    private lateinit var binding: ActivityMahendiCategoryImagesBinding
    private lateinit var viewModel: MainViewModel
    var adapter: MahendiVideoCategoryListAdapter? = null
    /**
     * Stays "1" when the intent carries no category_id; category_name then stays empty, so the
     * toolbar title is blank.
     */
    private var category_id: String? = "1"
    private var category_name: String? = ""
    private val unityGameID = "4262649"
    private val InterstitialAdUnity = "Interstitial_Android"

    //To load banner
    lateinit var session: Session
    var bannerId: String? = null
    var banner_container: LinearLayout? = null
    var adView: AdView? = null

    var countLoadMore: Int = 1
    /**
     * True from the start of getResultsData until its coroutine ends, whether it succeeds or
     * fails; the scroll listener reads it to avoid overlapping page requests.
     */
    var mIsLoading: Boolean = false
    var countfromapi: Int? = 0
    var next: Boolean? = false
    /**
     * Holds every item loaded so far across all pages; its size is the offset of the next request,
     * and the adapter is given this same list.
     */
    var resultsList: ArrayList<VideoCategoryDataResponse>? = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityMahendiCategoryImagesBinding>(
                this,
                R.layout.activity_mahendi_category_images
        )
        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)

        if (intent != null) {
            // Both extras are read only when category_id is present, so a name sent without an id
            // is ignored.
            if (intent.getStringExtra("category_id") != null) {
                this.category_id = intent.getStringExtra("category_id")
                this.category_name = intent.getStringExtra("category_name")
            }
        }

        setSupportActionBar(binding.toolbar)
        setTitle(category_name)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Initialize the Unity Ads SDK
        UnityAds.initialize(this@MahendiCategoryVideosActivity, unityGameID)

        // category_id is non-null here because it starts at "1" and is only replaced by a non-null
        // extra.
        getResultsData(category_id!!, "0")


        session = Session(this)
        bannerId = session.getStringValue("banner_id")

        //To load Banner ads
        banner_container = findViewById(R.id.banner_container3)
        val bottomBanner = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
        bottomBanner.load()
        banner_container!!.visibility = View.VISIBLE
        banner_container!!.addView(bottomBanner)


        binding.rcvCategoryImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Only grid and linear layout managers are measured; any other leaves both the count
            // and the position at zero, which the checks below never treat as reaching the end.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount: Int
                var lastVisibleItemPosition = 0
                if (recyclerView.layoutManager is GridLayoutManager) {
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                    lastVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                    lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                } else {
                    totalItemCount = 0
                }
                // Load the next page once the last item is fully visible
                if (!mIsLoading && lastVisibleItemPosition != 0) {
                    // With 20 items loaded, the last fully visible position must be 19 to match 20
                    // - 1 and start the next page.
                    if (totalItemCount - 1 == lastVisibleItemPosition) {
                        if (resultsList!!.isNotEmpty()) {
                            binding.rcvCategoryImages.smoothScrollToPosition(resultsList!!.size)
                        }
                        // The offset is the number of items already loaded, so with 20 items the
                        // next request asks from "20". Scroll events while a page is on its way
                        // start none.
                        getResultsData(category_id!!, resultsList!!.size.toString())
                    }
                }
            }
        })

    }

    /**
     * Runs in lifecycleScope, so the request is cancelled along with the activity. Every branch
     * hides the progress view, and each failure is passed to onFailure as text. The three catch
     * blocks act the same; only their order decides which one takes an exception.
     */
    private fun getResultsData(id: String, offset: String) {
        showProgress(true)
        mIsLoading = true

        Log.d("SSSSS", category_id!!)
        lifecycleScope.launch {
            try {
                val response = viewModel.getCategoryVideo(id, offset)
                // A null status throws here; the general Exception branch then reports that
                // exception's message.
                if (response.status!!) {
                    hideProgress()
                    if (adapter != null) {
                        setDataNotify(response.data)
                    } else {
                        setData(response.data)
                    }
                } else {
                    hideProgress()
                    // When the status is false, the text sent to onFailure is just "false".
                    onFailure("" + response.status)
                }
            } catch (e: ApiException) {
                hideProgress()
                e.printStackTrace()
                onFailure("" + e.message)
            } catch (e: NoInternetException) {
                hideProgress()
                e.printStackTrace()
                onFailure("" + e.message)

            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
                onFailure("" + e.message)
            } finally {
                mIsLoading = false
            }
        }
    }

    /**
     * Runs only for the first successful response. The page is appended before the adapter is
     * built, so the adapter starts with every item. A null results value throws inside the
     * caller's try and is reported through onFailure.
     */
    private fun setData(results: ArrayList<VideoCategoryDataResponse>?) {
        //Append the response data and set it to a new adapter

        this.resultsList!!.addAll(results!!)

        adapter = MahendiVideoCategoryListAdapter(
                this@MahendiCategoryVideosActivity, resultsList!!
        )
        binding.rcvCategoryImages.adapter = adapter
        adapter!!.setResultsModel(resultsList!!)
    }


    /**
     * Appends the new page and then hands the whole list to the adapter again: after two pages of
     * 20, the adapter gets 40 items.
     */
    private fun setDataNotify(results: ArrayList<VideoCategoryDataResponse>?) {
//Append the response data to the list
        this.resultsList!!.addAll(results!!)
//Update Recyclerview data
        adapter!!.setResultsModel(resultsList!!)
    }

    /**
     * Releases the ad view only if one has been assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adView != null) {
            adView!!.destroy()
        }
    }


}

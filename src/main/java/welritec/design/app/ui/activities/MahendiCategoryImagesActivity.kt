/*
 * Shows the images of one category in a paged list, fetching each page through MainViewModel and
 * appending it to resultsList, which backs the adapter. onCreate reads the category from the
 * intent, sets up the toolbar and a Unity banner, asks for the first page at offset "0", then adds
 * a scroll listener that asks for the next page once the last item is fully visible.
 * getResultsData sends each page to setData the first time and to setDataNotify after that, and
 * mIsLoading blocks overlapping requests.
 */
package welritec.design.app.ui.activities

import android.os.Bundle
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
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.databinding.ActivityMahendiCategoryImagesBinding
import welritec.design.app.ui.adapters.MahendiCategoryImagesAdapter
import welritec.design.app.ui.factory.ViewModelFactory
import welritec.design.app.ui.viewmodel.MainViewModel
import welritec.design.app.utils.ApiException
import welritec.design.app.utils.NoInternetException
import welritec.design.app.utils.Session

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class MahendiCategoryImagesActivity : BaseActivity(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val factory: ViewModelFactory by instance()
    private lateinit var binding: ActivityMahendiCategoryImagesBinding
    var adapter: MahendiCategoryImagesAdapter? = null
    /**
     * The category used when the intent has no category_id extra; category_name then stays empty,
     * so the toolbar title is blank.
     */
    private var category_id: String? = "1"
    private var category_name: String? = ""
    private lateinit var viewModel: MainViewModel
    var next: Boolean? = false
    /**
     * Set true before each request and reset in its finally block, so scroll events during a
     * pending page start no second request.
     */
    var mIsLoading = false
    var bannerId: String? = null
    /**
     * Holds every page received, in order; its size is the offset for the next request, so after
     * pages of 20 and 20 items the next count sent is "40".
     */
    var resultsList: ArrayList<ImageCategoryDataResponse>? = ArrayList()
    var countfromapi: Int? = 0
    var countLoadMore = 1

    var adView: AdView? = null

    private val unityGameID = "YOUR_UNITY_GAME_ID"
    private val InterstitialAdUnity = "Interstitial_Android"
    lateinit var session : Session
    var banner_container: LinearLayout? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mahendi_category_images)
        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)

        // Only category_id is checked, so category_name is read alongside it and may still be
        // null.
        if (intent != null && intent.getStringExtra("category_id") != null) {
            category_id = intent.getStringExtra("category_id")
            category_name = intent.getStringExtra("category_name")
        }

        setSupportActionBar(binding.toolbar)
        title = category_name
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }

        UnityAds.initialize(this, unityGameID)

        getResultsData(category_id!!, "0")

        session = Session(this)

        bannerId = session.getStringValue("banner_id")
        banner_container = this.findViewById(R.id.banner_container3)

        val bannerView = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))

        bannerView.load()
        banner_container!!.visibility = View.VISIBLE
        banner_container!!.addView(bannerView)



        binding.rcvCategoryImages.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the last item is completely visible
                var pastVisibleItems = 0
                var totalItemCount = 0

                // Grid is tested first because GridLayoutManager extends LinearLayoutManager; with
                // any other manager both values stay 0, which never triggers loading.
                if (recyclerView.layoutManager is GridLayoutManager) {
                    pastVisibleItems =
                        (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    totalItemCount = recyclerView.layoutManager!!.getItemCount()
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    pastVisibleItems =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    totalItemCount = recyclerView.layoutManager!!.getItemCount()
                }

                // Fires only when the last fully visible position is the final item and no page is
                // on its way, so a list whose only item sits at position 0 never requests another
                // page.
                if (!mIsLoading && pastVisibleItems != 0 && (totalItemCount - 1) == pastVisibleItems) {
                    if (resultsList!!.isNotEmpty()) {
                        // Scrolls to one past the last index, the position the next page's first
                        // item will take.
                        binding.rcvCategoryImages.smoothScrollToPosition(resultsList!!.size)
                    }
                    // The offset is the number of items already held, not a page number.
                    getResultsData(category_id!!, resultsList!!.size.toString())
                }

            }
        })
    }


    /**
     * Shows progress and raises mIsLoading, then runs the request in lifecycleScope. A true status
     * sends the data on, a false status reports the status text through onFailure, and a null
     * status throws inside the try and lands in the generic Exception branch.
     */
    private fun getResultsData(category_id: String, count: String) {
        showProgress(true)
        mIsLoading = true

        lifecycleScope.launch {
            try {
                val response = viewModel.getCategoryImages(category_id, count)
                // A null adapter marks the first page: setData builds the adapter, later pages go
                // to setDataNotify.
                if (response.status!!) {
                    hideProgress()
                    if (adapter != null) {
                        setDataNotify(response.data)
                    } else {
                        setData(response.data)
                    }
                } else {
                    hideProgress()
                    onFailure("${response.status}")
                }
            } catch (e: ApiException) {
                hideProgress()
                e.printStackTrace()
                onFailure("${e.message}")
            } catch (e: NoInternetException) {
                hideProgress()
                e.printStackTrace()
                onFailure("${e.message}")
            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
                onFailure("${e.message}")
            } finally {
                // Runs after success and failure alike, so a failed page can be requested again by
                // scrolling.
                mIsLoading = false
            }
        }
    }

    /**
     * Reads every row from OpenHelper, using column 0 as the id (int turned to string) and column
     * 1 as the name, then flags matching results, appends them to resultsList and builds the
     * adapter over that list.
     */
    private fun setData(results: ArrayList<ImageCategoryDataResponse>?) {
        val db = OpenHelper(this)
        val data = db.queryAll()
        val resultsModel: ArrayList<ImageCategoryDataResponse> = ArrayList()
        resultsModel.clear()
        if (data.moveToFirst()) {
            do {
                resultsModel.add(
                    ImageCategoryDataResponse(
                        data.getInt(0).toString(),
                        data.getString(1)
                    )
                )
            } while (data.moveToNext())
        }
        data.close()
        db.close()
        // Mark the first result matching each stored item as selected
        if (resultsModel.isNotEmpty()) {
            for (k in resultsModel.indices) {
                // Matching is by name only, and firstOrNull flags just the first match: if a page
                // holds two items named A and the table stores A, only the earlier one gets
                // isselect.
                results!!.firstOrNull { it.name == resultsModel[k].name }?.isselect = true
            }
        }

        // The page is appended before the adapter is built, so the adapter starts with the first
        // page.
        resultsList!!.addAll(results!!)
        adapter = MahendiCategoryImagesAdapter(
            this,
            resultsList!!
        )
        binding.rcvCategoryImages.adapter = adapter
        // Hands the adapter the same resultsList instance it was built with.
        adapter!!.setResultsModel(resultsList!!)

    }

    /**
     * Does the same table lookup and flagging as setData, but keeps the existing adapter and only
     * appends to the shared list.
     */
    private fun setDataNotify(results: ArrayList<ImageCategoryDataResponse>?) {

        val db = OpenHelper(this)
        val data = db.queryAll()
        val resultsModel: ArrayList<ImageCategoryDataResponse> = ArrayList()
        resultsModel.clear()
        if (data.moveToFirst()) {
            do {
                resultsModel.add(
                    ImageCategoryDataResponse(
                        data.getInt(0).toString(),
                        data.getString(1)
                    )
                )
            } while (data.moveToNext())
        }
        data.close()
        db.close()
        // Mark the first result matching each stored item as selected
        if (resultsModel.isNotEmpty()) {
            for (k in resultsModel.indices) {
                results!!.firstOrNull { it.name == resultsModel[k].name }?.isselect = true
            }
        }

        resultsList!!.addAll(results!!)
        // Gives the adapter the whole grown list, not only the new page.
        adapter!!.setResultsModel(resultsList!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // adView is released only if one was assigned.
        if (adView != null) {
            adView!!.destroy()
        }
    }

}

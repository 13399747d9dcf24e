/*
 * Shows video categories in a RecyclerView that grows page by page, fetching each page through
 * MainViewModel inside lifecycleScope. onCreateView builds the binding and view model, resets the
 * list and adapter, asks for the first page, and adds a scroll listener that asks for the next
 * page. getResultsData sets mIsLoading before it launches and clears it when the coroutine ends,
 * so the listener cannot start a second request while one is running. The first successful page
 * creates the adapter in setData, and later pages go through setDataNotify; both add the new rows
 * to resultsList. On any error the host BaseActivity hides its progress indicator and shows a
 * failure message.
 */
package welritec.design.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import welritec.design.app.R
import welritec.design.app.data.model.VideoCategoryDataResponse
import welritec.design.app.databinding.FragmentVideosBinding
import welritec.design.app.ui.activities.BaseActivity
import welritec.design.app.ui.adapters.MahendiVideoCategoryListAdapter
import welritec.design.app.ui.factory.ViewModelFactory
import welritec.design.app.ui.viewmodel.MainViewModel
import welritec.design.app.utils.ApiException
import welritec.design.app.utils.NoInternetException

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class VideosFragment(context: Context? = null) : Fragment(), KodeinAware {

    /**
     * Dependencies come from the context passed to the constructor, or from the attached activity
     * when the system restores the fragment without one.
     */
    override val kodein by kodein { context ?: requireContext() }
    /**
     * Resolved lazily from kodein on first use, which is the ViewModelProvider call in
     * onCreateView.
     */
    private val factory: ViewModelFactory by instance()
    private lateinit var binding: FragmentVideosBinding
    private lateinit var viewModel: MainViewModel
    /**
     * Null means this view has no page yet; getResultsData uses this to choose between setData and
     * setDataNotify.
     */
    var adapter: MahendiVideoCategoryListAdapter? = null
    /**
     * Holds the rows of every page loaded so far, and its size is the offset for the next request:
     * with 20 rows held, the next call asks for offset "20".
     */
    var resultsList: ArrayList<VideoCategoryDataResponse>? = ArrayList()
    /**
     * True from the start of a request until its coroutine ends, whether it succeeds, fails or is
     * cancelled.
     */
    var mIsLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container, false)
        // The view model is scoped to the fragment, so a rebuilt view gets the same instance.
        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)

        // Loads the first page of category "5" from offset "0". viewModel must already be set,
        // because the coroutine starts using it straight away. A view built again starts over, so
        // its new list gets an adapter too.
        adapter = null
        resultsList!!.clear()
        getResultsData("5", "0")

        // Paging
        binding.rcvVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var lastVisibleItemPosition = 0
                var totalItemCount = 0
                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested
                // first. With any other layout manager both values stay 0, and the check below
                // never fetches.
                if (layoutManager is GridLayoutManager) {
                    lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                } else if (layoutManager is LinearLayoutManager) {
                    lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                }
                // Fetches the next page only when the last fully visible item is the final item
                // and is not position 0, and no page is on its way. So a list whose only visible
                // item is at position 0 never asks for more.
                if (!mIsLoading && lastVisibleItemPosition != 0 && totalItemCount - 1 == lastVisibleItemPosition) {
                    if (resultsList!!.isNotEmpty())
                        binding.rcvVideos.smoothScrollToPosition(resultsList!!.size)

                    getResultsData("5", resultsList!!.size.toString())
                }
            }
        })

        return binding.root
    }
    private fun getResultsData(categoryId: String, offset: String) {
        mIsLoading = true
        lifecycleScope.launch {
            try {
                val response = viewModel.getCategoryVideo(
                    categoryId,
                    offset
                )

                // A null status throws here, and the last catch reports that as a failure.
                if (response.status!!) {
                    (requireActivity() as BaseActivity).hideProgress()

                    if (adapter != null)
                        setDataNotify(response.data)
                    else
                        setData(response.data)

                } else {
                    (requireActivity() as BaseActivity).hideProgress()
                    (requireActivity() as BaseActivity).onFailure(response.status.toString())
                }
            } catch (e: ApiException) {
                (requireActivity() as BaseActivity).hideProgress()
                e.printStackTrace()
                (requireActivity() as BaseActivity).onFailure("" + e.message)
            }catch (e: NoInternetException) {
                (requireActivity() as BaseActivity).hideProgress()
                e.printStackTrace()
                (requireActivity() as BaseActivity).onFailure("" + e.message)
            } catch (e: CancellationException) {
                // Leaving the screen cancels the call; that is no failure to report.
                throw e
            }catch (e: Exception) {
                (requireActivity() as BaseActivity).hideProgress()
                e.printStackTrace()
                (requireActivity() as BaseActivity).onFailure("" + e.message)
            } finally {
                // Runs on success, on every error branch and on cancellation, so paging starts
                // working again in all these cases.
                mIsLoading = false
            }
        }
    }

    private fun setData(results: ArrayList<VideoCategoryDataResponse>?) {
        // A null data list throws inside the try, and getResultsData's last catch reports it.
        resultsList!!.addAll(results!!)
        // The adapter receives the same list instance that later pages are added to.
        adapter = MahendiVideoCategoryListAdapter(requireActivity(), resultsList!!)

        binding.rcvVideos.adapter = adapter
        adapter!!.setResultsModel(resultsList!!)
    }

    private fun setDataNotify(results: ArrayList<VideoCategoryDataResponse>?) {
        resultsList!!.addAll(results!!)
        // Adds the new rows to the list the adapter already holds, then passes that whole list to
        // the adapter again.
        adapter!!.setResultsModel(resultsList!!)
    }
}

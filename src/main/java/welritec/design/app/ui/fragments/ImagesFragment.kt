/*
 * Shows a list of image categories. Its view model comes from a factory that Kodein injects, and
 * the host activity must be a BaseActivity because every progress and error call casts to it.
 * onCreateView inflates the binding and gets the view model before it starts the first load, and
 * later steps depend on both being set. The load runs in lifecycleScope with a progress indicator
 * shown. A successful response goes to a MahendiCategoryListAdapter on the recycler view;
 * otherwise the activity's onFailure gets a message.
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import welritec.design.app.R
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.databinding.FragmentImagesBinding
import welritec.design.app.ui.activities.BaseActivity
import welritec.design.app.ui.adapters.MahendiCategoryListAdapter
import welritec.design.app.ui.factory.ViewModelFactory
import welritec.design.app.ui.viewmodel.MainViewModel
import welritec.design.app.utils.ApiException
import welritec.design.app.utils.NoInternetException

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ImagesFragment(context: Context? = null) : Fragment(), KodeinAware {

    /**
     * The context given to the constructor is used only to look up the Kodein container; a fragment
     * that the system restores without one uses the context it is attached to.
     */
    override val kodein by kodein { context ?: requireContext() }
    /**
     * Resolved from the Kodein container on first access, which happens in onCreateView.
     */
    private val factory: ViewModelFactory by instance()
    /**
     * Assigned in onCreateView; setData reads it, so it must not run before the view is created.
     */
    private lateinit var binding: FragmentImagesBinding
    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_images, container, false)
        // Scoped to this fragment, so a view that is created again gets the same MainViewModel.
        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)

        // Offset "0" asks for the list from its start.
        getResultsData("0")
        return binding.root
    }

    private fun getResultsData(offset: String){
        (requireActivity() as BaseActivity).showProgress(false)
        lifecycleScope.launch {
            try {
                val response = viewModel.getImageCategory(offset)
                // A null status throws here, and the general Exception branch below reports it
                // through onFailure.
                if (response.status!!) {
                    (requireActivity() as BaseActivity).hideProgress()
                    setData(response.data)
                } else {
                    (requireActivity() as BaseActivity).hideProgress()
                    (requireActivity() as BaseActivity).onFailure(response.status.toString())
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                (requireActivity() as BaseActivity).hideProgress()
                (requireActivity() as BaseActivity).onFailure("" + e.message)
            } catch (e: NoInternetException) {
                e.printStackTrace()
                (requireActivity() as BaseActivity).hideProgress()
                (requireActivity() as BaseActivity).onFailure("" + e.message)
            } catch (e: CancellationException) {
                // Leaving the screen cancels the call; that is no failure to report.
                throw e
            }
            catch (e: Exception) {
                (requireActivity() as BaseActivity).hideProgress()
                e.printStackTrace()
                (requireActivity() as BaseActivity).onFailure("" + e.message)
            }
        }

    }
    private fun setData(results: ArrayList<ImageCategoryDataResponse>?) {
        // A null list throws here; because setData runs inside the try in getResultsData, that
        // error ends up in onFailure instead of showing an empty list.
        val adapter = MahendiCategoryListAdapter(requireActivity(), results!!)
        binding.rcvImages.adapter = adapter
        adapter.setResultsModel(results)
    }


}

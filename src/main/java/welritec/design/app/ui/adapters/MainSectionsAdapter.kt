/*
 * Supplies the two tabs of a pager: an images tab and a videos tab, each with a title from string
 * resources. TABS fixes their order and count, and getItem and getPageTitle both map a position
 * through it.
 */
package welritec.design.app.ui.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import welritec.design.app.R
import welritec.design.app.ui.fragments.ImagesFragment
import welritec.design.app.ui.fragments.VideosFragment

/**
 * A [FragmentPagerAdapter] that returns the fragment corresponding to one of the tabs.
 */
class MainSectionsAdapter internal constructor(
    context: Context,
    fm: FragmentManager?
) : FragmentPagerAdapter(fm!!) {
    /**
     * Assigned in the init block from the application context, so the fragments and titles never
     * hold on to the Context the caller passed in.
     */
    private val mContext: Context
    override fun getItem(position: Int): Fragment {
        // Position 0 gives ImagesFragment and position 1 gives VideosFragment. The else branch is
        // not reached while TABS holds only those two constants.
        return when (TABS[position]) {
            IMAGES -> ImagesFragment(mContext)
            VIDEOS -> VideosFragment(mContext)
            else -> ImagesFragment(mContext)
        }
    }


    override fun getCount(): Int {
        return TABS.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (TABS[position]) {
            IMAGES -> mContext.resources.getString(R.string.images)
            VIDEOS -> mContext.resources.getString(R.string.videos)
            else -> null
        }
    }

    companion object {
        private const val IMAGES = 0
        private const val VIDEOS = 1
        /**
         * The array order sets the tab order, and its size is what getCount reports.
         */
        private val TABS = intArrayOf(IMAGES, VIDEOS)
    }

    init {
        mContext = context.applicationContext
    }
}

/*
 * Displays a category's videos as thumbnail tiles inflated from item_image, with no title text.
 * Tapping a tile opens VideoPreviewActivity, passing the video's address under the video_url
 * extra. setResultsModel replaces the backing list and redraws every tile.
 */
package welritec.design.app.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList

import welritec.design.app.R
import welritec.design.app.data.model.VideoCategoryDataResponse
import welritec.design.app.ui.activities.VideoPreviewActivity

class MahendiVideoCategoryListAdapter(
    private val mcontext: Context,
    private var categoryList: ArrayList<VideoCategoryDataResponse>
) : RecyclerView.Adapter<MahendiVideoCategoryListAdapter.MahendiCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MahendiCategoryViewHolder {
        val v = LayoutInflater.from(mcontext).inflate(R.layout.item_image, parent, false)
        return MahendiCategoryViewHolder(v)

    }

    /**
     * Null throws here because of the !! assertion; pass an empty list to show nothing.
     */
    fun setResultsModel(results: ArrayList<VideoCategoryDataResponse>?) {
        categoryList = results!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: MahendiCategoryViewHolder, position: Int) {
        val response = categoryList[position]

        // Loads the thumbnail field, not the video, and throws if it is null. The placeholder
        // covers both loading and failed loads.
        Glide.with(mcontext).load(response.thumbnail!!).thumbnail(0.5f)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder).into(holder.imageMahendi)
        holder.itemView.setOnClickListener {
            // response.video is passed as it stands, so a null video puts a null extra into the
            // intent.
            mcontext.startActivity(Intent(mcontext, VideoPreviewActivity::class.java).apply {
                putExtra("video_url", response.video)
            })
        }

    }

    inner class MahendiCategoryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * The only view a tile binds; the layout's other views are left untouched.
         */
        var imageMahendi: RoundedImageView = itemview.findViewById(R.id.imageMahendi)

    }

}

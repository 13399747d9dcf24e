/*
 * Shows a category's images in RecyclerView rows built from the item_image layout. Glide loads
 * each image, using the item's name as the source. Tapping a row opens MahendiViewPagerActivity
 * with the image name, its position and the whole list. setResultsModel swaps in a new list and
 * redraws every row, which is the only way the contents change after construction. LoadImage can
 * also decode a drawable from the app's assets/images folder.
 */
package welritec.design.app.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import welritec.design.app.R
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.ui.activities.MahendiViewPagerActivity

class MahendiCategoryImagesAdapter(
    private val mcontext: Context,
    private var categoryList: ArrayList<ImageCategoryDataResponse>
) :
    RecyclerView.Adapter<MahendiCategoryImagesAdapter.MahendiCategoryViewHolder>() {

    /**
     * Both views are found once per inflated row and then reused whenever a recycled row is bound
     * again.
     */
    inner class MahendiCategoryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var imageMahendi: RoundedImageView
        var imageFavorites: AppCompatImageView

        init {
            imageMahendi = itemview.findViewById(R.id.imageMahendi)
            imageFavorites = itemview.findViewById(R.id.imageFavorites)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MahendiCategoryViewHolder {
        val view = LayoutInflater.from(mcontext).inflate(R.layout.item_image, parent, false)
        return MahendiCategoryViewHolder(view)
    }

    fun setResultsModel(results: ArrayList<ImageCategoryDataResponse>?) {
        // A null argument throws here. The adapter then holds the caller's list itself, not a copy
        // of it.
        this.categoryList = results!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: MahendiCategoryViewHolder, position: Int) {
        val response = categoryList[position]
        // A half-size thumbnail appears first, and the placeholder shows while loading and on
        // error. A null name throws at the !! before the request is built.
        Glide.with(mcontext)
            .load(response.name!!)
            .thumbnail(0.5f)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(holder.imageMahendi)

        holder.itemView.setOnClickListener {
            val intent = Intent(mcontext, MahendiViewPagerActivity::class.java)
            // Sent alongside the position so the receiver has both the name and the index of the
            // tapped image.
            intent.putExtra("image_name", response.name)
            intent.putExtra("image_position", position)
            // The whole list travels, as a Serializable ArrayList, with the tapped position so the
            // pager can open on that image.
            intent.putExtra("image_list", categoryList)

            mcontext.startActivity(intent)
        }
    }


    /**
     * Runs doInBackground synchronously on the caller's thread instead of through execute, so
     * onPostExecute is skipped. Any exception, such as a missing asset, is logged rather than
     * thrown.
     */
    private fun loadImage(imageView: AppCompatImageView, imageName: String) {
        try {
            imageView.setImageDrawable(LoadImage(imageView, imageName).doInBackground())
        } catch (e: Exception) {
            Log.e("abc", e.message.toString())
        }
    }


    inner class LoadImage(
        private val imv: ImageView,
        var imageName: String? = ""
    ) : AsyncTask<Any, Void, Drawable>() {

        public override fun doInBackground(vararg params: Any): Drawable? {
            // The file comes from the app's assets under images/. Drawable.createFromStream
            // returns null when the stream cannot be decoded.
            val imageStream = mcontext.assets.open("images/$imageName")
            return Drawable.createFromStream(imageStream, null)
        }

        /**
         * Runs only after execute. A null result leaves the view's visibility and image unchanged.
         */
        override fun onPostExecute(result: Drawable?) {
            result?.let {
                imv.visibility = View.VISIBLE
                imv.setImageDrawable(result)
            }
        }

    }
}

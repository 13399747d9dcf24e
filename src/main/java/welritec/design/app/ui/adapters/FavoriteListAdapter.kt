/*
 * Shows favorite images in RecyclerView rows built from the item_image layout, each with a filled
 * heart icon. Tapping a row opens MahendiFavoriteViewPagerActivity with only that row's index.
 * Tapping the heart removes the entry from favoriteList, refreshes every row and deletes the image
 * from the database through OpenHelper. favoriteList is the caller's own ArrayList, so removals
 * change it in place. LoadImage can also decode a drawable from the app's assets/images folder.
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
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.ui.activities.MahendiFavoriteViewPagerActivity

class FavoriteListAdapter(
    private val mcontext: Context,
    private val favoriteList: ArrayList<ImageCategoryDataResponse>
) : RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder>() {

    /**
     * Looks up both views once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    inner class FavoriteViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var imageFavorites: AppCompatImageView
        var imageMahendi: RoundedImageView
        init {
            imageFavorites = itemview.findViewById(R.id.imageFavorites)
            imageMahendi = itemview.findViewById(R.id.imageMahendi)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val view = LayoutInflater.from(mcontext).inflate(R.layout.item_image, parent, false)
        return FavoriteViewHolder(view)
    }

    override fun getItemCount(): Int {
        return favoriteList.size
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val response = favoriteList[position]

        // The item's name is the Glide load source. A half-size thumbnail shows first, and the
        // placeholder covers both loading and failure. A null name throws at the !! before Glide
        // is reached.
        Glide.with(mcontext)
            .load(response.name!!)
            .thumbnail(0.5f)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(holder.imageMahendi)

        holder.itemView.setOnClickListener {
            val intent = Intent(mcontext, MahendiFavoriteViewPagerActivity::class.java)
            // Only the index is sent, with no image name or list.
            intent.putExtra("currentPosition", position)

            mcontext.startActivity(intent)
        }

        // Each row gets the same filled icon whatever the item.
        holder.imageFavorites.setImageResource(R.drawable.ic_favorite_black_24dp)
        holder.imageFavorites.setOnClickListener {
            // Remove from the list and from the favorites database
            favoriteList.removeAt(position)
            // Rebinds every row, so later items shift up. Removing index 1 from three items leaves
            // two, and the old index 2 is rebound at position 1.
            notifyDataSetChanged()
            val dbSqHelper = OpenHelper(mcontext)
            // response was read before the removal, so its name is still available as the delete
            // key.
            dbSqHelper.deleteMahendiImage(response.name!!)

        }

    }

    /**
     * Calls doInBackground directly on the calling thread instead of through execute, so
     * onPostExecute never runs and a failed asset open is caught and logged here.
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
            val imageStream = mcontext.assets.open("images/$imageName")
            return Drawable.createFromStream(imageStream, null)
        }

        /**
         * Only reached when the task is started through execute. A null drawable leaves the view
         * untouched.
         */
        override fun onPostExecute(result: Drawable?) {
            result?.let {
                imv.visibility = View.VISIBLE
                imv.setImageDrawable(result)
            }
        }

    }

}

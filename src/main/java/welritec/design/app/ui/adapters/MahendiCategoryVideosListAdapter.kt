/*
 * Displays categories as rows inflated from item_category_image, each with a Glide-loaded rounded
 * picture and the category name. Tapping a row opens MahendiCategoryVideosActivity rather than the
 * image screen. The category id and name are passed as string extras. setResultsModel replaces the
 * list in categoryList and redraws all rows, so the adapter shows whatever list it was last given.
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import java.io.InputStream
import java.util.ArrayList

import welritec.design.app.R
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.ui.activities.MahendiCategoryVideosActivity

class MahendiCategoryVideosListAdapter(
    private val mcontext: Context,
    private var categoryList: ArrayList<ImageCategoryDataResponse>
) : RecyclerView.Adapter<MahendiCategoryVideosListAdapter.MahendiCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MahendiCategoryViewHolder {
        val v = LayoutInflater.from(mcontext).inflate(R.layout.item_category_image, parent, false)
        return MahendiCategoryViewHolder(v)

    }

    /**
     * Replaces the whole list and rebinds all rows. Passing null throws at the !! assertion, so an
     * empty list is the way to clear the screen.
     */
    fun setResultsModel(results: ArrayList<ImageCategoryDataResponse>?) {
        categoryList = results!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: MahendiCategoryViewHolder, position: Int) {
        val response = categoryList[position]

        // A null image field throws before Glide is called. Otherwise the placeholder shows while
        // the 0.5 thumbnail and the full image load, and stays if loading fails.
        Glide.with(mcontext).load(response.image!!).thumbnail(0.5f)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder).into(holder.imageMahendi)
        holder.txtName.text = response.name
        // Each click builds its intent from the response captured at bind time. A null id or name
        // becomes the string "null" through the templates.
        holder.itemView.setOnClickListener {
            mcontext.startActivity(
                Intent(mcontext, MahendiCategoryVideosActivity::class.java).apply {
                    putExtra("category_id", "${response.id}")
                    putExtra("category_name", "${response.name}")
                })
        }

    }

    private fun loadImage(imv: AppCompatImageView, fileName: String) {
        try {
            val d = LoadImage(imv, fileName).doInBackground()
            imv.setImageDrawable(d)
        } catch (ex: Exception) {
            Log.e("abc", "${ex.message}")
        }
    }

    /**
     * Views are found once when the holder is created and reused on every rebind.
     */
    inner class MahendiCategoryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var imageMahendi: RoundedImageView
        var txtName: TextView

        init {
            imageMahendi = itemview.findViewById(R.id.imageMahendi)
            txtName = itemview.findViewById(R.id.txtName)
        }
    }

    /**
     * Reads a Drawable from the app assets at images/<imageName>. The view is shown and the image
     * set only when the result is non-null.
     */
    inner class LoadImage internal constructor(
        private val imv: ImageView,
        var imageName: String? = ""
    ) : AsyncTask<Any, Void, Drawable>() {
        public override fun doInBackground(vararg params: Any): Drawable {
            val inputStream: InputStream = mcontext.assets.open("images/$imageName")
            return Drawable.createFromStream(inputStream, null)
        }

        override fun onPostExecute(result: Drawable?) {
            if (result != null) {

                imv.visibility = View.VISIBLE
                imv.setImageDrawable(result)
            }
        }
    }
}

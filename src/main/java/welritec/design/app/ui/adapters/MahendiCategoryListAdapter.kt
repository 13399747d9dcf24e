/*
 * Displays image categories, each row inflated from item_category_image with a rounded picture
 * loaded by Glide and the category name, and opens MahendiCategoryImagesActivity for the tapped
 * category. Rows read from categoryList, which setResultsModel can replace as a whole before every
 * row is bound again. The tap handler hands the next screen the category id and name as string
 * extras.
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
import welritec.design.app.ui.activities.MahendiCategoryImagesActivity

class MahendiCategoryListAdapter(
    private val mcontext: Context,
    private var categoryList: ArrayList<ImageCategoryDataResponse>
) : RecyclerView.Adapter<MahendiCategoryListAdapter.MahendiCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MahendiCategoryViewHolder {
        val v = LayoutInflater.from(mcontext).inflate(R.layout.item_category_image, parent, false)
        return MahendiCategoryViewHolder(v)
    }

    /**
     * Swaps the backing list and rebinds every row. A null argument throws at the !! assertion, so
     * callers must pass a list; an empty list shows no rows.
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
        // The half-size thumbnail shows first while the full image loads, and the placeholder
        // covers both loading and failure. A null image field throws before Glide is reached.
        Glide.with(mcontext).load(response.image!!).thumbnail(0.5f)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder).into(holder.imageMahendi)
        holder.txtName.text = response.name
        // The listener captures this row's response, so the extras always match the row tapped.
        // Both values pass through string templates, so a null name arrives as the text "null".
        holder.itemView.setOnClickListener {
            mcontext.startActivity(Intent(mcontext, MahendiCategoryImagesActivity::class.java).apply {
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

    inner class MahendiCategoryViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * Both views are looked up once per holder, so binding a recycled row does not repeat
         * findViewById.
         */
        var imageMahendi: RoundedImageView
        var txtName: TextView

        init {
            imageMahendi = itemview.findViewById(R.id.imageMahendi)
            txtName = itemview.findViewById(R.id.txtName)
        }
    }

    /**
     * Opens images/<imageName> from the app assets in doInBackground and decodes it into a
     * Drawable. onPostExecute makes the target view visible and sets the image only when decoding
     * returned a drawable.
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

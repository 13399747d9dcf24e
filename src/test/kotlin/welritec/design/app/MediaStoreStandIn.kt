/*
 * Records MediaStore inserts in memory: each insert appends the values to rows and a fresh
 * temporary file to files, and returns a uri whose id is that row's index. openFile maps the id
 * back to the same index, so bytes the app writes through the returned uri land in the matching
 * file. The other provider calls answer with null or zero.
 */
package welritec.design.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import org.robolectric.Robolectric

/**
 * The device's MediaStore, which Robolectric lacks: keeps each inserted row and the bytes written
 * to it.
 */
class MediaStoreStandIn : ContentProvider() {
    val rows = ArrayList<ContentValues>()
    val files = ArrayList<File>()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(values!!)
        files.add(File.createTempFile("media", ".jpg"))
        // Example: the first insert returns the uri with id 0, which points at rows[0] and
        // files[0].
        return ContentUris.withAppendedId(uri, rows.size - 1L)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt()], ParcelFileDescriptor.parseMode(mode))

    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Registered under the "media" authority, the one MediaStore uris use, so the app's
         * inserts reach this provider.
         */
        fun install(): MediaStoreStandIn = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
    }
}

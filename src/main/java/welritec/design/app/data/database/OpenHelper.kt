/*
 * Keeps a set of image names in a local SQLite table, one row per distinct name. addMahendiImage
 * inserts a name, deleteMahendiImage removes it and fav checks whether an item's name has a row,
 * while queryAll returns a cursor over every row. The insert and delete methods close the database
 * after their single statement, but queryAll leaves its cursor open for the caller to read and
 * close.
 */
package welritec.design.app.data.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import welritec.design.app.data.model.ImageCategoryDataResponse

class OpenHelper(context: Context) : SQLiteOpenHelper(
    context, DATABASE_NAME, null, DATABASE_VERSION
) {

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(CREATE_MAHENDI_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and rebuilds it empty, so every stored name is lost.
        db!!.execSQL("DROP TABLE IF EXISTS $TABLE_MAHENDI_IMAGE");
        onCreate(db);
    }

    fun addMahendiImage(name: String): Long {
        val sqlitedb: SQLiteDatabase = this.writableDatabase

        val values = ContentValues()
        values.put(KEY_MAHENDI_IMAGENAME, name)
        // Returns the new row id, or -1 when the insert fails, such as a repeated name rejected by
        // the UNIQUE column.
        val row = sqlitedb.insert(TABLE_MAHENDI_IMAGE, null, values)
        sqlitedb.close()

        return row
    }


    fun queryAll(): Cursor {
        val db = this.readableDatabase
        // Each row carries id and name, and the caller must close the returned cursor.
        return db.rawQuery("select * from $TABLE_MAHENDI_IMAGE", null)
    }


    fun deleteMahendiImage(name: String): Boolean {
        var sqlitedb: SQLiteDatabase = this.writableDatabase
        // Removes the row with this name. The UNIQUE column means at most one row can match.
        val i: Int = sqlitedb.delete(
            TABLE_MAHENDI_IMAGE, "$KEY_MAHENDI_IMAGENAME=?", arrayOf(name)
        )

        sqlitedb.close()
        // True only when a row was actually removed, so deleting an absent name returns false.
        return i > 0
    }

    fun fav(item: ImageCategoryDataResponse): Boolean {
        var flag = false
        val ps =
            "SELECT * FROM mahendi_image  WHERE mahendi_image_name = ?"
        val db: SQLiteDatabase = this.readableDatabase
        // A missing name is matched as the text "null"
        val cPs: Cursor = db.rawQuery(ps, arrayOf(item.name.toString()))
        if (cPs.count > 0) {
            flag = true
        }
        cPs.close()
        return flag
    }

    companion object {
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "mahendi"
        private const val TABLE_MAHENDI_IMAGE = "mahendi_image"
        private const val KEY_MAHENDI_IMAGENAME = "mahendi_image_name"
        private const val KEY_ID = "id"

        val CREATE_MAHENDI_TABLE =
            ("CREATE TABLE " + TABLE_MAHENDI_IMAGE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_MAHENDI_IMAGENAME + " TEXT UNIQUE )")
    }
}

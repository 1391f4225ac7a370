/*
 * Opens the app's "app.db" at schema version 1, creating the search table when the file is first
 * made, and hands out one lazily made search DAO per helper.
 */
package com.garrilix.mvvm.room.manager

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import me.hgj.jetpackmvvm.base.appContext
import unnamed.SearchDao

/** The app's database on the device; one instance per running application, opened on first use. */
class DatabaseManager private constructor(private val app: Context) : SQLiteOpenHelper(app, "app.db", null, 1) {

    private val searchDao by lazy { SearchDao(this) }

    fun searchDao() = searchDao

    override fun onCreate(db: SQLiteDatabase) {
        // The search text is the primary key, so the table holds one row per distinct string.
        db.execSQL("CREATE TABLE drama_search (search TEXT NOT NULL PRIMARY KEY, timestamp INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var opened: DatabaseManager? = null
        /**
         * The cached helper is reused only while it was built with the current appContext object;
         * otherwise a new one replaces it.
         */
        val instance: DatabaseManager get() = opened?.takeIf { it.app === appContext } ?: DatabaseManager(appContext).also { opened = it }
    }
}

package com.ixvilin.sanjab.data.database

import androidx.room.RoomDatabase
import store.ProfileStore

/**
 * The app's Room database (schema version 4: tbl_user and tbl_bookmark). Room finds the
 * generated RoomAppDatabase_Impl beside this class by name, so no @Database annotation is read
 * at run time.
 */
abstract class RoomAppDatabase : RoomDatabase() {

    // The one DAO the database hands out; tbl_bookmark has no accessor.
    abstract fun getDao(): ProfileStore

    companion object {
        // File name under the app's databases directory.
        const val DATABASE_NAME = "sanjab_database"
    }
}

/*
 * Room database implementation over two tables, tbl_user and tbl_bookmark. createOpenHelper wires
 * an anonymous RoomOpenHelper.Delegate into the configured SQLite open-helper factory, so
 * creating, validating, migrating and opening the file all run through that delegate. onOpen
 * stores the handle and starts the invalidation tracker, which watches both tables. getDao lazily
 * builds one ProfileStore_Impl shared by all threads. clearAllTables empties both tables but keeps
 * their schema.
 */
package com.ixvilin.sanjab.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomAppDatabase_Impl extends RoomAppDatabase {
    public static final int VERSION = 0;
    /**
     * Written only inside getDao's synchronized block; volatile lets getDao's unlocked first check
     * see a fully published reference.
     */
    public volatile store.ProfileStore_Impl dao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Both maps are empty because no shadow tables or views are tracked; the two table names
        // are the only ones whose changes reach observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tbl_user", "tbl_bookmark");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deletes every row of both tables in one transaction; the tables themselves stay.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The rows are deleted inside one transaction, so a failure in the second DELETE rolls
            // back the first as well.
            super.beginTransaction();
            db.execSQL("DELETE FROM `tbl_user`");
            db.execSQL("DELETE FROM `tbl_bookmark`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when a DELETE
            // throws; the checkpoint then flushes the write-ahead log into the main file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no
            // caller-held transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version compared with the stored one to decide whether migration is
        // needed. The first hash passed below must equal the identity_hash that createAllTables
        // writes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // localId is an auto-incremented integer key; every other user column is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_user` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentPackage` TEXT, `email` TEXT, `fullName` TEXT, `gender` INTEGER, `imageUrl` TEXT, `remainDays` INTEGER, `birthDate` TEXT)");
                // id is a non-null text key. isLike and isBookmark are non-null with default
                // false, and totalLike is non-null with default 0, so an insert that omits them
                // still succeeds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_bookmark` (`ageRange` TEXT, `bio` TEXT, `coverImageUrl` TEXT, `imageUrl` TEXT, `rate` REAL, `title` TEXT, `videoFile` TEXT, `year` TEXT, `visit` INTEGER, `videoCategoryId` TEXT, `isLike` INTEGER NOT NULL DEFAULT false, `isBookmark` INTEGER NOT NULL DEFAULT false, `totalLike` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row, with id 42, in the master table, so
                // re-running creation overwrites the hash instead of failing.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0828199e1d8ceb3881268aecd8d8545')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `tbl_user`");
                db.execSQL("DROP TABLE IF EXISTS `tbl_bookmark`");
                List list = RoomAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RoomAppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = RoomAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RoomAppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and internalInitInvalidationTracker(db) runs before the callbacks, so each callback sees
                // the database already assigned.
                RoomAppDatabase_Impl.this.mDatabase = db;
                RoomAppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = RoomAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry's onOpen(db) runs in list order; a null list skips this step.
                        RoomAppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected tbl_user shape. Column arguments are name, type affinity,
                // not-null, primary-key position (0 for none) and default SQL text. For example,
                // localId is INTEGER, not null, first key column, with no default.
                HashMap userColumns = new HashMap(8);
                userColumns.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                userColumns.put("currentPackage", new TableInfo.Column("currentPackage", "TEXT", false, 0, null, 1));
                userColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                userColumns.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                userColumns.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
                userColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                userColumns.put("remainDays", new TableInfo.Column("remainDays", "INTEGER", false, 0, null, 1));
                userColumns.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
                HashSet userForeignKeys = new HashSet(0);
                HashSet userIndices = new HashSet(0);
                TableInfo userTable = new TableInfo("tbl_user", userColumns, userForeignKeys, userIndices);
                // TableInfo.read reads the schema actually on disk. A mismatch returns failure
                // with both shapes in the message, and tbl_bookmark is then never checked.
                TableInfo existingUserTable = TableInfo.read(db, "tbl_user");
                if (!userTable.equals(existingUserTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_user(com.ixvilin.sanjab.data.model.UserModel).\n Expected:\n" + userTable + "\n Found:\n" + existingUserTable);
                }
                HashMap bookmarkColumns = new HashMap(14);
                bookmarkColumns.put("ageRange", new TableInfo.Column("ageRange", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("coverImageUrl", new TableInfo.Column("coverImageUrl", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, 1));
                bookmarkColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("videoFile", new TableInfo.Column("videoFile", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("visit", new TableInfo.Column("visit", "INTEGER", false, 0, null, 1));
                bookmarkColumns.put("videoCategoryId", new TableInfo.Column("videoCategoryId", "TEXT", false, 0, null, 1));
                // Defaults are compared as SQL text, so "false" and "0" must match the DEFAULT
                // clauses in createAllTables exactly.
                bookmarkColumns.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, "false", 1));
                bookmarkColumns.put("isBookmark", new TableInfo.Column("isBookmark", "INTEGER", true, 0, "false", 1));
                bookmarkColumns.put("totalLike", new TableInfo.Column("totalLike", "INTEGER", true, 0, "0", 1));
                // id is the only bookmark column with a primary-key position, 1, matching PRIMARY
                // KEY(`id`).
                bookmarkColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                HashSet bookmarkForeignKeys = new HashSet(0);
                HashSet bookmarkIndices = new HashSet(0);
                TableInfo bookmarkTable = new TableInfo("tbl_bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
                TableInfo existingBookmarkTable = TableInfo.read(db, "tbl_bookmark");
                if (!bookmarkTable.equals(existingBookmarkTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_bookmark(com.ixvilin.sanjab.data.model.VideoModel).\n Expected:\n" + bookmarkTable + "\n Found:\n" + existingBookmarkTable);
                }
                // Reached only when both tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are dropped before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }
        }, "c0828199e1d8ceb3881268aecd8d8545", "65a41ca07b15ff556f61cc205ee2936a");
        // The platform helper gets the configured file name and uses the RoomOpenHelper as its
        // callback, so open, create and upgrade events reach the delegate above.
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.ixvilin.sanjab.data.database.RoomAppDatabase
    public final store.ProfileStore getDao() {
        store.ProfileStore_Impl instance;
        // Fast path with no lock once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the first check and entering the block; this keeps it to one instance.
            if (this.dao == null) {
                this.dao = new store.ProfileStore_Impl(this);
            }
            instance = this.dao;
        }
        return instance;
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Builds new instances of the three migrations on every call and ignores the spec map it
        // is given.
        return Arrays.asList(new Migration[]{new migrations.FirstMigration(), new migrations.SecondMigration(), new migrations.ThirdMigration()});
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no migration here needs a spec instance.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // Both DAO classes are registered with empty lists, meaning neither needs a type
        // converter.
        typeConverters.put(store.ProfileStore.class, Collections.emptyList());
        typeConverters.put(store.BookmarkStore.class, Collections.emptyList());
        return typeConverters;
    }
}

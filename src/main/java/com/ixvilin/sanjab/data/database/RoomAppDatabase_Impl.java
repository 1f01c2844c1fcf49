package com.ixvilin.sanjab.data.database;

import android.content.Context;

import i1.l_2;
import i1.u_2;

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
    public volatile store.ProfileStore_Impl dao;

    @Override // i1.t_2
    public final l_2 d() {
        // No shadow tables and no views are declared; only the two table names listed are tracked.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new l_2(this, shadowTablesMap, viewTables, "tbl_user", "tbl_bookmark");
    }

    @Override // i1.t_2
    public final m1.d_2 e(i1.d_2 configuration) {
        u_2 openHelper = new u_2(configuration, new u_2.b_2(4) {

            @Override // i1.u_2.b_2
            public final void a(n1.c db) {
                db.n("CREATE TABLE IF NOT EXISTS `tbl_user` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentPackage` TEXT, `email` TEXT, `fullName` TEXT, `gender` INTEGER, `imageUrl` TEXT, `remainDays` INTEGER, `birthDate` TEXT)");
                db.n("CREATE TABLE IF NOT EXISTS `tbl_bookmark` (`ageRange` TEXT, `bio` TEXT, `coverImageUrl` TEXT, `imageUrl` TEXT, `rate` REAL, `title` TEXT, `videoFile` TEXT, `year` TEXT, `visit` INTEGER, `videoCategoryId` TEXT, `isLike` INTEGER NOT NULL DEFAULT false, `isBookmark` INTEGER NOT NULL DEFAULT false, `totalLike` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42. The same hash literal is
                // passed again where this helper ends, so the two must change together.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0828199e1d8ceb3881268aecd8d8545')");
            }

            @Override // i1.u_2.b_2
            public final void b(n1.c db) {
                // Both tables are dropped before the callback list is walked, so any rows in them
                // are lost.
                db.n("DROP TABLE IF EXISTS `tbl_user`");
                db.n("DROP TABLE IF EXISTS `tbl_bookmark`");
                List list = RoomAppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // getClass has no effect here beyond throwing if an entry is null.
                        RoomAppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override // i1.u_2.b_2
            public final void c(n1.c db) {
                List list = RoomAppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RoomAppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override // i1.u_2.b_2
            public final void d(n1.c db) {
                // The handle is stored and m(db) runs before the callbacks, so each callback sees
                // the database already assigned.
                RoomAppDatabase_Impl.this.a = db;
                RoomAppDatabase_Impl.this.m(db);
                List list = RoomAppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry's a(db) runs in list order; a null list skips this step.
                        RoomAppDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override // i1.u_2.b_2
            public final u_2.c g(n1.c db) {
                // Capacity 8 matches the eight columns of tbl_user. Every entry must mirror its
                // column in the CREATE TABLE statement, or the comparison below fails.
                HashMap userColumns = new HashMap(8);
                userColumns.put("localId", new k1.a_2.a_3("localId", "INTEGER", true, 1, null, 1));
                userColumns.put("currentPackage", new k1.a_2.a_3("currentPackage", "TEXT", false, 0, null, 1));
                userColumns.put("email", new k1.a_2.a_3("email", "TEXT", false, 0, null, 1));
                userColumns.put("fullName", new k1.a_2.a_3("fullName", "TEXT", false, 0, null, 1));
                userColumns.put("gender", new k1.a_2.a_3("gender", "INTEGER", false, 0, null, 1));
                userColumns.put("imageUrl", new k1.a_2.a_3("imageUrl", "TEXT", false, 0, null, 1));
                userColumns.put("remainDays", new k1.a_2.a_3("remainDays", "INTEGER", false, 0, null, 1));
                userColumns.put("birthDate", new k1.a_2.a_3("birthDate", "TEXT", false, 0, null, 1));
                HashSet userForeignKeys = new HashSet(0);
                HashSet userIndices = new HashSet(0);
                k1.a_2 userTable = new k1.a_2("tbl_user", userColumns, userForeignKeys, userIndices);
                k1.a_2 existingUserTable = k1.a_2.a(db, "tbl_user");
                // The check returns at the first mismatching table, so tbl_bookmark is never
                // compared when tbl_user differs. The message carries both the expected and the
                // found description.
                if (!userTable.equals(existingUserTable)) {
                    return new u_2.c(false, "tbl_user(com.ixvilin.sanjab.data.model.UserModel).\n Expected:\n" + userTable + "\n Found:\n" + existingUserTable);
                }
                // Capacity 14 matches the fourteen columns of tbl_bookmark, including the text
                // primary key id.
                HashMap bookmarkColumns = new HashMap(14);
                bookmarkColumns.put("ageRange", new k1.a_2.a_3("ageRange", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("bio", new k1.a_2.a_3("bio", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("coverImageUrl", new k1.a_2.a_3("coverImageUrl", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("imageUrl", new k1.a_2.a_3("imageUrl", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("rate", new k1.a_2.a_3("rate", "REAL", false, 0, null, 1));
                bookmarkColumns.put("title", new k1.a_2.a_3("title", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("videoFile", new k1.a_2.a_3("videoFile", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("year", new k1.a_2.a_3("year", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("visit", new k1.a_2.a_3("visit", "INTEGER", false, 0, null, 1));
                bookmarkColumns.put("videoCategoryId", new k1.a_2.a_3("videoCategoryId", "TEXT", false, 0, null, 1));
                // Defaults are given as the literal text of the DEFAULT clauses ("false", "0") so
                // they compare equal to the table that was created.
                bookmarkColumns.put("isLike", new k1.a_2.a_3("isLike", "INTEGER", true, 0, "false", 1));
                bookmarkColumns.put("isBookmark", new k1.a_2.a_3("isBookmark", "INTEGER", true, 0, "false", 1));
                bookmarkColumns.put("totalLike", new k1.a_2.a_3("totalLike", "INTEGER", true, 0, "0", 1));
                bookmarkColumns.put("id", new k1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                HashSet bookmarkForeignKeys = new HashSet(0);
                HashSet bookmarkIndices = new HashSet(0);
                k1.a_2 bookmarkTable = new k1.a_2("tbl_bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
                k1.a_2 existingBookmarkTable = k1.a_2.a(db, "tbl_bookmark");
                if (!bookmarkTable.equals(existingBookmarkTable)) {
                    return new u_2.c(false, "tbl_bookmark(com.ixvilin.sanjab.data.model.VideoModel).\n Expected:\n" + bookmarkTable + "\n Found:\n" + existingBookmarkTable);
                }
                // Reached only when both tables match their expected descriptions.
                return new u_2.c(true, null);
            }

            @Override // i1.u_2.b_2
            public final void e(n1.c db) {
            }

            @Override // i1.u_2.b_2
            public final void f(n1.c db) {
                j6.b_2.m(db);
            }
        }, "c0828199e1d8ceb3881268aecd8d8545", "65a41ca07b15ff556f61cc205ee2936a");
        Context context = configuration.a;
        m1.d_2.b_2.a_2 builder = new m1.d_2.b_2.a_2(context);
        builder.b = configuration.b;
        builder.c = openHelper;
        return configuration.c.a(builder.a());
    }

    @Override // com.ixvilin.sanjab.data.database.RoomAppDatabase
    public final store.ProfileStore getDao() {
        store.ProfileStore_Impl instance;
        // Double-checked lazy creation. The volatile field lets this unlocked read see a fully
        // built store, and the locked recheck ensures only one instance is ever assigned.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new store.ProfileStore_Impl(this);
            }
            instance = this.dao;
        }
        return instance;
    }

    @Override // i1.t_2
    public final List g(LinkedHashMap autoMigrationSpecs) {
        // The same three migrations are always returned in this order; the map argument is not
        // read.
        return Arrays.asList(new j1.a_2[]{new migrations.FirstMigration(), new migrations.SecondMigration(), new migrations.ThirdMigration()});
    }

    @Override // i1.t_2
    public final Set<Class<Object>> i() {
        // Always an empty set.
        return new HashSet();
    }

    @Override // i1.t_2
    public final Map<Class<?>, List<Class<?>>> j() {
        // Both store classes map to an empty list; no other entries are added.
        HashMap typeConverters = new HashMap();
        typeConverters.put(store.ProfileStore.class, Collections.emptyList());
        typeConverters.put(store.BookmarkStore.class, Collections.emptyList());
        return typeConverters;
    }
}

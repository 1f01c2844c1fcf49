/*
 * Stores one user profile row in Room's tbl_user table and reads it back. The constructor builds
 * two statement adapters, one for INSERT and one for UPDATE. Both call bindUser, so arguments 1 to
 * 8 follow the same column order, and the update adds the key as argument 9. insert, update and
 * clear each run their statement inside a Room transaction that is marked successful only after
 * the statement returns, so a throwing statement is rolled back by endTransaction. get reads the
 * first row, turns SQL NULL back into null fields, and returns null when the table is empty.
 */
package store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.UserModel;

import java.util.Collections;
import java.util.List;

public final class ProfileStore_Impl implements ProfileStore {
    /**
     * The database that every statement and query here runs on; both adapters below are built
     * against it.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<UserModel> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserModel> updateAdapter;

    public ProfileStore_Impl(RoomDatabase db) {
        this.db = db;
        // Room's insertion adapter compiles createQuery once and rebinds each entity through bind.
        // With INSERT OR ABORT, a user whose localId already has a row makes the insert throw
        // instead of replacing that row.
        this.insertionAdapter = new EntityInsertionAdapter<UserModel>(db) {

            @Override
            public final String createQuery() {
                // nullif turns a localId of 0 into NULL, so AUTOINCREMENT assigns the next id.
                return "INSERT OR ABORT INTO `tbl_user` (`localId`,`currentPackage`,`email`,`fullName`,`gender`,`imageUrl`,`remainDays`,`birthDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, UserModel user) {
                // Argument indexes follow the column list of the statement above.
                bindUser(statement, user);
            }
        };
        // handle binds the user and runs the UPDATE. A user whose localId matches no row changes
        // nothing and raises no error.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserModel>(db) {

            @Override
            public final String createQuery() {
                // SET writes localId back with the same value that WHERE matches, so an update
                // keeps the row's id and only changes the other seven columns.
                return "UPDATE OR ABORT `tbl_user` SET `localId` = ?,`currentPackage` = ?,`email` = ?,`fullName` = ?,`gender` = ?,`imageUrl` = ?,`remainDays` = ?,`birthDate` = ? WHERE `localId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, UserModel user) {
                bindUser(statement, user);
                // The ninth argument is the WHERE clause's key.
                statement.bindLong(9, user.localId);
            }
        };
    }

    /**
     * Binds the eight columns of tbl_user to arguments 1 to 8 in table order; a null field is
     * bound as NULL.
     */
    public static void bindUser(SupportSQLiteStatement statement, UserModel user) {
        statement.bindLong(1, user.localId);
        if (user.getCurrentPackage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, user.getCurrentPackage());
        }
        if (user.getEmail() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, user.getEmail());
        }
        if (user.getFullName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, user.getFullName());
        }
        if (user.getGender() == null) {
            statement.bindNull(5);
        } else {
            // gender and remainDays are nullable boxed Integers, stored as INTEGER through
            // longValue; get reads them back with getInt.
            statement.bindLong(5, user.getGender().longValue());
        }
        if (user.getImageUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, user.getImageUrl());
        }
        if (user.getRemainDays() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, user.getRemainDays().longValue());
        }
        if (user.getBirthDate() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, user.getBirthDate());
        }
    }

    @Override // store.ProfileStore
    public final void insert(UserModel user) {
        // Room checks here that this blocking call is not made from inside a suspending
        // transaction, and throws if it is.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(user);
            // Success is marked only after the insert returns. If the insert throws,
            // endTransaction in finally rolls it back and the exception reaches the caller.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // store.ProfileStore
    public final void update(UserModel user) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // store.ProfileStore
    public final void clear() {
        this.db.assertNotSuspendingTransaction();
        // The statement is compiled before the transaction begins. Deleting every row leaves get
        // returning null until the next insert.
        SupportSQLiteStatement statement = this.db.compileStatement("DELETE FROM tbl_user");
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // store.ProfileStore
    public final UserModel get() {
        // LIMIT 1 has no ORDER BY, so if the table ever holds several users, this query does not
        // fix which one comes back; 0 means the query has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_user LIMIT 1", 0);
        this.db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory and has no cancellation signal; it stays open until
        // the finally block.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column indexes are looked up by name before the cursor moves, so a missing column
            // throws IllegalArgumentException even on an empty table.
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int currentPackageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentPackage");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int remainDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remainDays");
            int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            // No row means nobody is stored, which callers read as "not saved yet".
            if (!cursor.moveToFirst()) {
                return null;
            }
            // localId is read without a null check because it maps to a primitive long.
            long localId = cursor.getLong(localIdIndex);
            String currentPackage = cursor.isNull(currentPackageIndex) ? null : cursor.getString(currentPackageIndex);
            String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
            String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
            Integer gender = cursor.isNull(genderIndex) ? null : Integer.valueOf(cursor.getInt(genderIndex));
            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
            Integer remainDays = cursor.isNull(remainDaysIndex) ? null : Integer.valueOf(cursor.getInt(remainDaysIndex));
            String birthDate = cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex);
            return new UserModel(localId, currentPackage, email, fullName, gender, imageUrl, remainDays, birthDate);
        } finally {
            // The cursor is closed and the query released back to Room on every path, including
            // the early null return.
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // tbl_user holds only strings and numbers, so no type converter is needed.
        return Collections.emptyList();
    }
}

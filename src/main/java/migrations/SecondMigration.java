package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 2 to 3: bookmarks gain the like and bookmark flags. Both are NOT NULL, so each needs a
 * default for the rows already stored; the default text must match RoomAppDatabase_Impl's.
 */
public final class SecondMigration extends Migration {

    public SecondMigration() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `tbl_bookmark` ADD COLUMN `isLike` INTEGER NOT NULL DEFAULT false");
        db.execSQL("ALTER TABLE `tbl_bookmark` ADD COLUMN `isBookmark` INTEGER NOT NULL DEFAULT false");
    }
}

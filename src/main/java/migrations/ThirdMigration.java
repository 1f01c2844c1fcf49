package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 3 to 4: bookmarks gain their like count, 0 for the rows already stored.
 */
public final class ThirdMigration extends Migration {

    public ThirdMigration() {
        super(3, 4);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `tbl_bookmark` ADD COLUMN `totalLike` INTEGER NOT NULL DEFAULT 0");
    }
}

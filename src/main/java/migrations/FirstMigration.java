package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 1 to 2: the profile gains its birth date (nullable text, so existing rows read NULL).
 */
public final class FirstMigration extends Migration {

    public FirstMigration() {
        super(1, 2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `tbl_user` ADD COLUMN `birthDate` TEXT");
    }
}

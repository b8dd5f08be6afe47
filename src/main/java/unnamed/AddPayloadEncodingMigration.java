/*
 * Singleton migration that adds a TEXT payload_encoding column to the events table; SQLite rejects
 * running it again once the column exists.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Add a payload_encoding column to the events table
 */
public final class AddPayloadEncodingMigration implements SchemaManager.Migration {

    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}

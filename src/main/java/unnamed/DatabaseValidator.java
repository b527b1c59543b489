package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Simple interface for validating a database
 */
public interface DatabaseValidator {
    /**
     * Validates the provided database
     *
     * @param db The database to be checked
     * @return True if the database is valid, false otherwise
     */
    boolean validate(SQLiteDatabase db);
}

/*
 * Runs one statement for a fixed table on the database it is given, through
 * EventQueue2.runStatement; execute always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseStatementRunner implements Acceptor {
    public final EventQueue2 owner;
    public final String tableName;

    public DatabaseStatementRunner(EventQueue2 owner, String tableName) {
        this.owner = owner;
        this.tableName = tableName;
    }

    @Override
    public final Object execute(Object db) {
        // The argument must be an SQLiteDatabase, otherwise the cast throws ClassCastException.
        EventQueue2.runStatement((SQLiteDatabase)db, this.tableName);
        return null;
    }
}

/*
 * Acceptor that, given an SQLiteDatabase, hands it with the stored migration step to the runner's
 * skip and returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseMigrationTask implements Acceptor {

    public final EventQueue2 runner;
    public final MigrationStep migration;

    public DatabaseMigrationTask(EventQueue2 runner, MigrationStep migration) {
        this.runner = runner;
        this.migration = migration;
    }

    @Override
    public final Object accept(Object obj) {
        // Any argument that is not an SQLiteDatabase fails here with ClassCastException.
        this.runner.skip(this.migration, (SQLiteDatabase) obj);
        return null;
    }
}

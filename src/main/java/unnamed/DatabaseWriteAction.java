/*
 * Writes the given entries to a SQLite database as one blob, but only while the store's gate is
 * not enabled. The entries are encoded through RecordEncoder with the supplied encoder and
 * serializer. The database is then prepared with the clear flag, and the blob is stored under a
 * key that RecordEncoder.describe derives from the gate. The method returns null in both cases.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class DatabaseWriteAction implements Acceptor {
    public final DatabaseStore store;
    public final boolean clearExisting;
    public final ArrayList entries;
    public final Dimensions3 encoder;
    public final ValueSerializer serializer;

    public DatabaseWriteAction(DatabaseStore store, boolean clearExisting, ArrayList entries, Dimensions3 encoder, ValueSerializer serializer) {
        this.store = store;
        this.clearExisting = clearExisting;
        this.entries = entries;
        this.encoder = encoder;
        this.serializer = serializer;
    }

    @Override
    public final Object write(Object sqLiteDatabase) {
        DatabaseStore store = this.store;
        SourceGate gate = store.gate;
        SQLiteDatabase database = (SQLiteDatabase) sqLiteDatabase;
        if (!gate.isEnabled()) {
            ValueSerializer serializer = this.serializer;
            Dimensions3 encoder = this.encoder;
            ArrayList entries = this.entries;
            boolean clearExisting = this.clearExisting;
            // Encoding runs before prepare, so if encoding throws, prepare and writeBlob are never
            // reached.
            byte[] encoded = RecordEncoder.encode(store.gate, clearExisting, entries, encoder, serializer);
            SourceGate clock = store.gate;
            DatabaseHelper.prepare(database, clearExisting, true);
            DatabaseHelper.writeBlob(database, RecordEncoder.describe(clock).key(), encoded);
        }
        return null;
    }
}

/*
 * Wraps an Android SQLException in a media3 DatabaseIOException and throws it, so the method never
 * returns normally.
 */
package unnamed;

import android.database.SQLException;

import androidx.media3.database.DatabaseIOException;

public final class DatabaseErrors {
    public static void throwAsDatabaseIOException(SQLException exception) throws DatabaseIOException {
        throw new DatabaseIOException(exception);
    }
}

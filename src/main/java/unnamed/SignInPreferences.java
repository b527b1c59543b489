/*
 * Process-wide store of sign-in data kept in one private SharedPreferences file. getInstance
 * creates the single instance under a static lock, and each read takes the instance's own lock.
 * loadDefaultAccount reads the default account id, then the account entry stored under a key
 * derived from that id, and parses it into a GoogleSignInAccount.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInPreferences {
    public static final Lock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final SharedPreferences preferences;
    public final Lock lock = new ReentrantLock();

    public SignInPreferences(Context context) {
        // Mode 0 opens the file as private to the app.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(Context context) {
        Preconditions3.checkNotNull(context);
        Lock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // The application context is stored rather than the caller's, so the singleton
                // does not hold on to a shorter-lived context.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            SignInPreferences signInPreferences = instance;
            lock.unlock();
            return signInPreferences;
        } catch (Throwable th) {
            // Releases the lock on the failure path too before rethrowing, so a failed creation
            // does not block later callers.
            instanceLock.unlock();
            throw th;
        }
    }

    public final String getStoredString(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Joins the two parts with a colon, e.g. buildKey("googleSignInAccount", "abc") gives
     * "googleSignInAccount:abc".
     */
    public static final String buildKey(String prefix, String suffix) {
        return prefix + ':' + suffix;
    }

    public GoogleSignInAccount loadDefaultAccount() {
        String storedString;
        String storedString2 = getStoredString("defaultGoogleSignInAccount");
        // An empty or missing default id, or no entry under the derived key, means no stored
        // account and yields null.
        if (TextUtils.isEmpty(storedString2) || (storedString = getStoredString(buildKey("googleSignInAccount", storedString2))) == null) {
            return null;
        }
        try {
            // Parses the stored string with GoogleSignInAccount.B; a JSONException yields null
            // instead of propagating.
            return GoogleSignInAccount.B(storedString);
        } catch (JSONException unused) {
            return null;
        }
    }
}

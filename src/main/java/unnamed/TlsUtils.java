/*
 * TLS helpers for OkHttp. getSystemTrustManager returns the platform's default X509 trust manager,
 * or null after reporting any failure. configureTls installs a Tls12SocketFactory built on a given
 * trust manager and sets the allowed connection specs. A null from the first method must not be
 * passed to the second, since configureTls throws on a null trust manager.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.jalvivik.core.logging.LogDispatcher;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public abstract class TlsUtils {
    public static final X509TrustManager getSystemTrustManager(LogDispatcher logDispatcher) {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance.getClass();
            try {
                // Passing a null KeyStore makes TrustManagerFactory use the platform's default
                // trust store.
                instance.init((KeyStore) null);
                // The first X509TrustManager in the array is returned. If there is none, the
                // message below is reported and null returned.
                for (TrustManager trustManager : instance.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
                ErrorReporter.reportMessage("The system is not capable of handling X509 certificates");
                return null;
            } catch (KeyStoreException e) {
                // With no dispatcher the exception is only reported; with one it is logged first
                // and then reported. Both paths return null.
                if (logDispatcher == null) {
                    ErrorReporter.reportError(e);
                    return null;
                }
                LogDispatcher.DefaultImpls.logError(logDispatcher, e, null, null, false, 14, null);
                ErrorReporter.reportError(e);
                return null;
            }
        } catch (NoSuchAlgorithmException e2) {
            if (logDispatcher == null) {
                ErrorReporter.reportError(e2);
                return null;
            }
            LogDispatcher.DefaultImpls.logError(logDispatcher, e2, null, null, false, 14, null);
            ErrorReporter.reportError(e2);
            return null;
        }
    }

    public static final void configureTls(OkHttpClient.Builder builder, X509TrustManager x509TrustManager) {
        builder.getClass();
        // A null builder or trust manager throws NullPointerException here, before the builder is
        // changed.
        x509TrustManager.getClass();
        try {
            builder.sslSocketFactory(new Tls12SocketFactory(x509TrustManager), x509TrustManager);
            // Replaces the builder's connection specs with three entries in this order: a copy of
            // MODERN_TLS, COMPATIBLE_TLS and CLEARTEXT.
            builder.connectionSpecs(CollectionsKt.listOf(new ConnectionSpec[]{new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build(), ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT}));
        } catch (Exception e) {
            ErrorReporter.reportMessage("Unable to configure TLS 1.2-enabled SSLSocketFactory");
        }
    }
}

/*
 * Wraps a cipher engine in a source that each factory picks once, when it is constructed: a lookup
 * source while RestrictedMode is active, else an Android-specific provider when java.vendor names
 * the Android project, else a default provider. The static factories therefore fix their choice
 * when the class initialises, and getCipher just forwards to that source.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public final class CipherFactory {
    public static final CipherFactory JDK_FACTORY = new CipherFactory(new JdkEngineWrapper());
    public static final CipherFactory BC_FACTORY = new CipherFactory(new BcEngineWrapper());
    public static final CipherFactory SPONGY_FACTORY = new CipherFactory(new SpongyEngineWrapper());
    public static final CipherFactory CONSCRYPT_FACTORY = new CipherFactory(new ConscryptEngineWrapper());
    public static final CipherFactory AES_FACTORY = new CipherFactory(new AesEngineWrapper());
    public static final CipherFactory RSA_FACTORY = new CipherFactory(new RsaEngineWrapper());
    public static final CipherFactory HMAC_FACTORY = new CipherFactory(new HmacEngineWrapper());
    public final CipherSource delegate;

    public CipherFactory(EngineWrapper engineWrapper) {
        CipherSource source;
        // RestrictedMode takes priority over the vendor check, even on Android.
        if (RestrictedMode.isActive()) {
            source = new CipherProviderLookup(engineWrapper, null);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            source = new CipherProvider(engineWrapper, null);
        } else {
            source = new DefaultCipherProvider(engineWrapper, null);
        }
        this.delegate = source;
    }

    /**
     * Returns installed providers in the order named, skipping any name Security.getProvider does
     * not know; passing no names gives an empty list.
     */
    public static List getProviders(String... strArr) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < strArr.length; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        return arrayList;
    }

    public final Object getCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Exceptions from the chosen source pass straight to the caller.
        return this.delegate.getInstance(str);
    }
}

/*
 * Concatenates the prefix, number and two objects into a message, then throws it as zzwe.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzwe;

public final class ErrorThrower3 {
    public static void throwFormatted(String str, int i, Object obj, Object obj2) {
        throw new zzwe(new StringBuilder(str).append(i).append(obj).append(obj2).toString());
    }
}

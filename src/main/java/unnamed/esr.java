/*
 * Takes a message, a level, a time in milliseconds and a screen name; zza returns a long.
 */
package unnamed;

public interface esr {
    void a(String message, String level, long timeMillis, String screenName);
    long zza();
}

/*
 * Holds one shared PlaybackSettings2 in which all five status slots are ConsentStatus.ERROR and
 * the last argument is null. getDefault returns that same instance on every call.
 */
package unnamed;

public abstract class ErrorStateHolder {

    public static final PlaybackSettings2 DEFAULT =
            new PlaybackSettings2(
                    ConsentStatus.ERROR,
                    ConsentStatus.ERROR,
                    ConsentStatus.ERROR,
                    ConsentStatus.ERROR,
                    ConsentStatus.ERROR,
                    null
            );

    public static final PlaybackSettings2 getDefault() {
        return DEFAULT;
    }

}

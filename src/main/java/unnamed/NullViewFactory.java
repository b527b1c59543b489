/*
 * An AdsManagerFactory whose create returns null for any input.
 */
package unnamed;

public final class NullViewFactory implements AdsManagerFactory {
    @Override
    public MediaController create(AdConfig config, PlayerApi player, int focusDepth) {
        return null;
    }
}

/*
 * Callback contract that hands a MediaPlayer2 to its single onEvent method.
 */
package unnamed;

public interface EventListener2 {
    public void onEvent(MediaPlayer2 player);
}

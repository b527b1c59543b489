/*
 * Three transition effect kinds: none, shake or flick.
 */
package unnamed;

public enum TransitionEffect {
    NONE,
    SHAKE,
    FLICK;

}

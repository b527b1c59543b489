/*
 * Names six platform kinds; ordinals follow declaration order, so ANDROID is 0 and NDK_IL2CPP is
 * 5.
 */
package unnamed;

public enum AppPlatform {
    ANDROID,
    BROWSER,
    REACT_NATIVE,
    FLUTTER,
    NDK,
    NDK_IL2CPP,
}

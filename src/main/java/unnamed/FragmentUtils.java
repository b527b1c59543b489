package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {
  /**
   * Always throws an IllegalStateException stating that the given fragment is already attached
   * to a FragmentManager.
   *
   * @param errorMessagePrefix The prefix for the error message.
   * @param fragment The fragment named in the message.
   */
  public static void throwIfAlreadyAttached(String errorMessagePrefix, Fragment fragment) {
    throw new IllegalStateException(
        new StringBuilder(errorMessagePrefix)
            .append(fragment.toString())
            .append(" is already attached to a FragmentManager.")
            .toString());
  }
}

/*
 * Turns a fragment request into a tab fragment; a request that is not a FragmentRequest.Tab throws
 * ClassCastException at the cast.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory4 implements ResolvedValue {
  
  @Override
  public Fragment createFragment(final FragmentRequest fragment) {
    return createTabFragment((FragmentRequest.Tab) fragment);
  }

  public Fragment createTabFragment(final FragmentRequest.Tab fragment) {
    return TabFragmentFactory.create(fragment.getArgument());
  }
}

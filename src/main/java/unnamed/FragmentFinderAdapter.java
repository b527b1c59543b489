package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Pager adapter that finds an existing fragment for a key by asking a caller-supplied matcher,
 * instead of comparing fragments itself.
 */
public final class FragmentFinderAdapter extends FragmentStatePagerBase {
    public final Function2 matcher;

    public FragmentFinderAdapter(FragmentManager fragmentManager, Function2 function2) {
        super(fragmentManager);
        fragmentManager.getClass();
        function2.getClass();
        this.matcher = function2;
    }

    @Override // unnamed.FragmentStatePagerBase
    public Fragment findFragment(Object obj) {
        List<Fragment> fragments = getFragmentManager().getFragments();
        fragments.getClass();
        Iterator it = ((Iterable) fragments).iterator();
        Object next = null;
        while (it.hasNext()) {
            Object candidate = it.next();
            Fragment fragment = (Fragment) candidate;
            Function2 function2 = this.matcher;
            fragment.getClass();
            if (((Boolean) function2.invoke(fragment, obj)).booleanValue()) {
                next = candidate;
                break;
            }
        }
        return (Fragment) next;
    }
}

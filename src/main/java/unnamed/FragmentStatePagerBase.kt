package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Finds a fragment of a [FragmentManager] by a key (`FragmentFinderAdapter`: a screen's name). */
abstract class FragmentStatePagerBase(val fragmentManager: FragmentManager) {
    abstract fun findFragment(key: Any?): Fragment?
}

/*
 * Assembles a SignalSet for a context. signalOne, signalTwo and signalThree are always included.
 * Seven provided signals are added only when their ConfigStore flag reads true, each flag being
 * read on every call. The resulting set goes into a new SignalSet together with the context,
 * executor, local store and options.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class SignalSetFactory implements KeySetProvider {
    public static SignalSet createSignalSet(Context context, DependencyOne dependencyOne, DependencyTwo dependencyTwo, Object signalOne, SignalTwo signalTwo, SignalThree signalThree, Provider3 signalFour, Provider3 signalFive, Provider3 signalSix, Provider3 signalSeven, Provider3 signalEight, Provider3 signalNine, Provider3 connectionStatus, Provider3 screenStatus, Provider3 signalState, Executor executor, LocalStore localStore, SignalOptions options) {
        // signalOne arrives as Object and is cast here, so a value of another type throws
        // ClassCastException.
        SignalOne signal1 = (SignalOne) signalOne;
        // A HashSet drops any signal equal to one already added and keeps no insertion order, so
        // the order of the checks below does not affect the result.
        Set signals = new HashSet<>();

        signals.add(signal1);
        signals.add(signalTwo);
        signals.add(signalThree);

        Flag conditionalExclusion1 = Flags2.FLAG_SIGNAL_FOUR;

        // The flag value is cast and unboxed, so a null or non-Boolean value from ConfigStore
        // throws. A provider's get() runs only when its flag is true, so disabled signals are
        // never obtained.
        boolean enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion1);
        if (enabled) {
            signals.add((CountedFuture) signalFour.get());
        }

        Flag conditionalExclusion2 = Flags2.FLAG_SIGNAL_FIVE;

        enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion2);
        if (enabled) {
            signals.add((CountedFuture) signalFive.get());
        }

        Flag conditionalExclusion3 = Flags2.FLAG_SIGNAL_SIX;

        enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion3);
        if (enabled) {
            signals.add((CountedFuture) signalSix.get());
        }

        Flag conditionalExclusion4 = Flags2.FLAG_SIGNAL_SEVEN;

        enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion4);
        if (enabled) {
            signals.add((CountedFuture) signalSeven.get());
        }

        Flag conditionalExclusion5 = Flags2.FLAG_SIGNAL_NINE;

        enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion5);
        if (enabled) {
            signals.add((CountedFuture) signalNine.get());
        }

        Flag conditionalExclusion6 = Flags2.FLAG_CONNECTION_STATUS;

        enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion6);
        if (enabled) {
            signals.add((CountedFuture) connectionStatus.get());
        }

        Flag conditionalExclusion7 = Flags2.FLAG_SIGNAL_STATE;

        enabled = (Boolean) ConfigStore.getInstance().get(conditionalExclusion7);
        if (enabled) {
            signals.add((CountedFuture) signalState.get());
        }

        // Each call builds a fresh set and SignalSet. For example, with every flag false the set
        // holds just the three fixed signals.
        return new SignalSet(context, executor, signals, localStore, options);
    }
}

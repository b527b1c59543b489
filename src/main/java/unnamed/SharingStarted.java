/*
 * Strategy for when sharing starts and stops, expressed as a flow of commands derived from a
 * StateFlow; the companion holds the Eagerly and Lazily instances and builds WhileSubscribed
 * strategies from two long values.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SharingStarted {
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    Flow command(StateFlow stateFlow);

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
        public static final SharingStarted Eagerly = new EagerSharingStart();
        public static final SharingStarted Lazily = new LazySharingStart();

        /**
         * Bit 0 of i resets j to 0 and bit 1 resets j2 to Long.MAX_VALUE, so i = 3 yields
         * WhileSubscribed(0, Long.MAX_VALUE) whatever j and j2 held.
         */
        public static SharingStarted WhileSubscribed$default(CompanionObject companionObject, long j, long j2, int i, Object obj) {
            if ((i & 1) != 0) {
                j = 0;
            }
            if ((i & 2) != 0) {
                j2 = Long.MAX_VALUE;
            }
            return companionObject.WhileSubscribed(j, j2);
        }

        public final SharingStarted WhileSubscribed(long j, long j2) {
            return new WhileSubscribedSharingStart(j, j2);
        }

        public final SharingStarted getEagerly() {
            return Eagerly;
        }

        public final SharingStarted getLazily() {
            return Lazily;
        }
    }
}

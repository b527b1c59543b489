/*
 * Coroutine start modes, where invoke chooses the start routine from the constant's ordinal.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function2;

public enum CoroutineStartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static void isLazy$annotations() {
    }

    public final boolean isLazy() {
        return this == LAZY;
    }

    /**
     * Ordinal 0 (DEFAULT) calls startCoroutineWith, 1 (LAZY) starts nothing, 2 (ATOMIC) calls
     * AtomicCoroutineStarter and 3 (UNDISPATCHED) calls CoroutineUtils.startCoroutine. Reordering
     * the constants changes this mapping.
     */
    public final <R, T> void invoke(Function2 function2, R r, Continuation<? super T> continuation) {
        int ordinal = ordinal();
        if (ordinal == 0) {
            ContinuationHelpersKt.startCoroutineWith(function2, r, continuation);
        } else if (ordinal == 1) {
        } else {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    // Any other ordinal ends in Unreachable.fail.
                    Unreachable.fail();
                    return;
                } else {
                    CoroutineUtils.startCoroutine(function2, r, continuation);
                    return;
                }
            }
            AtomicCoroutineStarter.start(function2, r, continuation);
        }
    }
}

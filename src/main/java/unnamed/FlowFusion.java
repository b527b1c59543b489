/*
 * A Flow that can be fused with another coroutine context, buffer capacity and overflow policy.
 * Defaults implements default arguments for fuse: each set bit in mask replaces the matching
 * argument before the call is delegated.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface FlowFusion extends Flow {
    Flow fuse(CoroutineContext coroutineContext, int capacity, OverflowPolicy onBufferOverflow);

    public static abstract class Defaults {
        public static Flow fuseDefault$default(FlowFusion fusibleFlow, CoroutineContext coroutineContext, int capacity, OverflowPolicy onBufferOverflow, int mask, Object marker) {
            // A non-null marker marks a super call with defaults, which is rejected through
            // UnsupportedCalls.fail.
            if (marker == null) {
                if ((mask & 1) != 0) {
                    coroutineContext = EmptyCoroutineContext.INSTANCE;
                }
                if ((mask & 2) != 0) {
                    // With mask 6, for example, the given context is kept, while capacity becomes
                    // -3 and the policy becomes SUSPEND.
                    capacity = -3;
                }
                if ((mask & 4) != 0) {
                    onBufferOverflow = OverflowPolicy.SUSPEND;
                }
                return fusibleFlow.fuse(coroutineContext, capacity, onBufferOverflow);
            }
            UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: fuse");
            return null;
        }
    }
}

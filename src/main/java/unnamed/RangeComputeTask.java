/*
 * Task that calls the inherited reflective method with the input's four values and stores the
 * first two longs of the returned array as the start and end of the range on target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class RangeComputeTask extends BaseTask {
    public final RangeInput input;

    public RangeComputeTask(TaskContext context, String str, String appFunctionIdentifier, TaskState taskState, int iAndroidVersion, int requestId, RangeInput input) {
        super(context,"","",taskState,iAndroidVersion, 85);
        this.input = input;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // A null receiver in invoke requires a static method; the result must be a long[] with at
        // least two entries, or a ClassCastException or ArrayIndexOutOfBoundsException follows.
        long[] jArr = (long[]) method.invoke(null, this.input.getFirst(), this.input.getSecond(), this.input.getThird(), this.input.getFourth());
        // Both ends are written under target's monitor, so a reader that locks on target sees a
        // matching pair.
        synchronized (target) {
            target.setRangeStart(jArr[0]);
            target.setRangeEnd(jArr[1]);
        }
    }
}

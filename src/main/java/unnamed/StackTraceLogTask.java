/*
 * Task that passes a stack-trace array to a reflected static method. It records the parsed
 * result's code and status in the shared task state.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class StackTraceLogTask extends BaseTask {
    public final StackTraceElement[] stackTraces;

    public StackTraceLogTask(TaskContext taskContext, String token, String secondToken, TaskState state, int maxRetries, int timeoutMs, StackTraceElement[] stackTraces) {
        super(taskContext, "fxU2A2MjpZ4aJWGzXeMNURilSCaKosw3oXImrqnhSVmXB+tMi32JakdNlHCV3t0c", "+EF+l1eHEjuR445L5ETgD58eDQCcfhCypNm97kN1L/4=", state, maxRetries, 45);
        this.stackTraces = stackTraces;
    }

    @Override
    public void execute() throws IllegalAccessException, InvocationTargetException {
        StackTraceElement[] traces = this.stackTraces;
        if (traces != null) {
            // The array is wrapped in an Object[] so invoke receives it as one argument instead of
            // spreading it. Null traces leave the state untouched.
            ParsedResult result = new ParsedResult((String) this.method.invoke(null, new Object[]{traces}));
            synchronized (this.state) {
                this.state.setCode(result.code);
                if (result.visible) {
                    TaskState state = this.state;
                    // Status mapping: visible and full gives 1, visible and not full gives 2, and
                    // not visible gives 3.
                    state.setStatus(true != result.full.booleanValue() ? 2 : 1);
                } else {
                    this.state.setStatus(3);
                }
            }
        }
    }
}

/*
 * Single-method contract that turns a task request into a task result.
 */
package unnamed;

public interface ResultMapper {
    TaskResult map(TaskRequest request);
}

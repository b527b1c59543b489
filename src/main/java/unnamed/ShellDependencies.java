/*
 * Supplies two dependencies: an Executor and an event sink object.
 */
package unnamed;

public interface ShellDependencies {

    Executor getExecutor();

    KotlinType getEventSink();
}

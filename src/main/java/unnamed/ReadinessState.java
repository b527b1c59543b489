/*
 * Reports a service status, whether the work has finished and whether it is ready.
 */
package unnamed;

public interface ReadinessState {
    AppServiceInterface getStatus();

    boolean isFinished();

    boolean isReady();
}

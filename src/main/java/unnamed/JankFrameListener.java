/*
 * One listener type that receives both JankStats frame callbacks and FrameMetricsObserver events.
 */
package unnamed;

import androidx.metrics.performance.JankStats;

public interface JankFrameListener extends JankStats.OnFrameListener, FrameMetricsObserver {
}

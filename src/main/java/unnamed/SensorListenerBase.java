/*
 * Base SensorEventListener that ignores accuracy changes and hands every reading to the subclass's
 * handleSensorEvent. Both callbacks are final, so subclasses cannot override them.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
    public final SensorMonitor monitor;

    public SensorListenerBase(String str, String str2) {
        SensorConfig.initialize();
        SensorCategory category = SensorCategory.UNKNOWN;
        // SensorRegistry is initialized before its instance is read into monitor.
        SensorRegistry.initialize();
        this.monitor = SensorRegistry.instance;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        handleSensorEvent(event);
    }

    public abstract void handleSensorEvent(SensorEvent sensorEvent);
}

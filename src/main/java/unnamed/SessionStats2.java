/*
 * Serializable mutable holder of session duration, crash count and timestamp. timeStamp has a
 * setter but no getter and is read only by toString. Example output: "Total Duration : 5000,
 * Crashed : 1, Time Stamp : 42".
 */
package unnamed;

import java.io.Serializable;

public class SessionStats2 implements Serializable {
    public long duration;
    public int crashed;
    public long timeStamp;

    public long getDuration() {
        return duration;
    }

    public void setCrashed(int crashed) {
        this.crashed = crashed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getCrashed() {
        return crashed;
    }

    @Override
    public String toString() {
        return String.format("Total Duration : %d, Crashed : %d, Time Stamp : %d", Long.valueOf(duration), Integer.valueOf(crashed), Long.valueOf(timeStamp));
    }
}

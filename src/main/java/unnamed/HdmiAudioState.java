/*
 * Tracks the HDMI audio plug state in one static field that a broadcast receiver updates and
 * getState reads. Callers must call register with a Context for updates to arrive; until then the
 * field stays UNKNOWN.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class HdmiAudioState
{
    public static HdmiAudioStatus state = HdmiAudioStatus.UNKNOWN;
    
    public static HdmiAudioStatus getState() {
        // Devices other than CTV always get UNKNOWN, whatever the stored value.
        if (DeviceInfo.getDeviceType() != DeviceType.CTV) {
            return HdmiAudioStatus.UNKNOWN;
        }
        return HdmiAudioState.state;
    }
    
    public static HdmiAudioStatus setState(final HdmiAudioStatus state) {
        return HdmiAudioState.state = state;
    }
    
    /**
     * Each call registers another receiver on the given context for the HDMI audio plug action.
     */
    public static void register(final Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    final int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // any other plug state leaves the stored state unchanged
                    if (intExtra == 0) {
                        HdmiAudioState.setState(HdmiAudioStatus.NOT_DETECTED);
                    }
                    else if (intExtra == 1) {
                        HdmiAudioState.setState(HdmiAudioStatus.UNKNOWN);
                    }
                }
            }
        }, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
    }
}

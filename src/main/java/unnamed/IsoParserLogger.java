/*
 * Logs each message under the fixed logcat tag, prefixed by this instance's tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logger that writes to logcat at DEBUG level.
 */
public final class IsoParserLogger extends BaseLogger {

    public final String tag;

    public IsoParserLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void log(String message) {
        String tag = this.tag;
        // Sizes the buffer as tag plus colon plus message; String.valueOf writes null as "null".
        StringBuilder sb = new StringBuilder(1 + String.valueOf(tag).length() + String.valueOf(message).length());
        sb.append(tag).append(":").append(message);
        String sbstring = sb.toString();
        // Every instance shares the logcat tag "isoparser", so the instance tag is set apart only
        // in the message text.
        Log.d("isoparser", sbstring);
    }
}

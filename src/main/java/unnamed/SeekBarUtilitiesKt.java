/*
 * Builds spoken descriptions of a seek position for a Compose UI. generateDescriptionForTime picks
 * one of three string resources based on the current and remaining seconds. timeToDescription
 * turns a count of seconds into hours, minutes and seconds text, and timeValueDescription renders
 * one plural unit or nothing. Each branch opens its own replace group, so the composer keeps the
 * state of different branches apart. Trace events are emitted only while a trace is in progress.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: SeekBarUtilities.kt */
public abstract class SeekBarUtilitiesKt {
    public static final String generateDescriptionForTime(int currentSeconds, int totalSeconds, Composer composer, int changed) {
        String str;
        int resId;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1198542981, changed, -1, "com.evtetec.media.ui.feature.controls.transport.composables.generateDescriptionForTime (SeekBarUtilities.kt:18)");
        }
        int remainingSeconds = totalSeconds - currentSeconds;
        // At or before zero, the start resource describes only the remaining time; for example
        // current 0 of total 90 gives a remaining 90 seconds.
        if (currentSeconds <= 0) {
            composer.startReplaceGroup(748574848);
            resId = StringResources11.seek_bar_state_description_start;
            str = StringResources_androidKt.stringResource(resId, new Object[]{timeToDescription(remainingSeconds, composer, 0)}, composer, 0);
            composer.endReplaceGroup();
        } else if (remainingSeconds <= 0) {
            composer.startReplaceGroup(748578748);
            resId = StringResources11.seek_bar_state_description_end;
            str = StringResources_androidKt.stringResource(resId, new Object[]{timeToDescription(currentSeconds, composer, changed & 14)}, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(748582152);
            str = StringResources_androidKt.stringResource(StringResources11.seek_bar_state_description, new Object[]{timeToDescription(currentSeconds, composer, changed & 14), timeToDescription(remainingSeconds, composer, 0)}, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return str;
    }

    public static final String timeToDescription(int seconds, Composer composer, int changed) {
        String str;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-155900545, changed, -1, "com.evtetec.media.ui.feature.controls.transport.composables.timeToDescription (SeekBarUtilities.kt:32)");
        }
        // Zero or negative input yields an empty string. The three parts are always joined by
        // single spaces, even when a part is empty. For example 3725 splits into 1 hour,
        // (3725/60)%60 = 2 minutes and 5 seconds, while 90 gives an empty hours part, so the
        // result starts with a space.
        if (seconds > 0) {
            composer.startReplaceGroup(-1573407308);
            long totalSeconds = (long) seconds;
            StringBuilder sb = new StringBuilder();
            sb.append(timeValueDescription(PluralResourceIds.time_value_hours, (int) (totalSeconds / 3600), composer, 0));
            sb.append(' ');
            sb.append(timeValueDescription(PluralResourceIds.time_value_minutes, (int) ((totalSeconds / 60) % 60), composer, 0));
            sb.append(' ');
            sb.append(timeValueDescription(PluralResourceIds.time_value_seconds, (int) (totalSeconds % 60), composer, 0));
            str = sb.toString();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1572802343);
            composer.endReplaceGroup();
            str = "";
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return str;
    }

    public static final String timeValueDescription(int resId, int value, Composer composer, int changed) {
        String str;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-326134500, changed, -1, "com.evtetec.media.ui.feature.controls.transport.composables.timeValueDescription (SeekBarUtilities.kt:50)");
        }
        // A zero or negative value produces an empty string rather than a plural for zero units.
        if (value > 0) {
            composer.startReplaceGroup(-656787051);
            // The value serves both as the plural quantity and as the single format argument.
            str = StringResources_androidKt.pluralStringResource(resId, value, new Object[]{Integer.valueOf(value)}, composer, changed & 126);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-656733700);
            composer.endReplaceGroup();
            str = "";
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return str;
    }
}

package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PictureInPictureUtils2 {

    /**
     * Checks whether the given activity is currently in Picture-in-Picture mode.
     *
     * @return true if the activity is in PiP mode, false otherwise.
     */
    public static final boolean isInPictureInPictureMode(Activity activity) {
        return activity.isInPictureInPictureMode();
    }

    /**
     * Checks if the current context permits Picture-in-Picture.
     *
     * Checks appops for the PiP op and the device system feature; on error, logs and returns false.
     */
    public static final boolean isPipAllowed(Context context) {
        Object err;
        Object result;
        try {
            Result.ResultBoxFactory companion = Result.Companion;
            Object service = context.getSystemService("appops");

            boolean allowedByAppOps = service instanceof AppOpsManager &&
                    ((AppOpsManager) service).checkOpNoThrow(
                            "android:picture_in_picture",
                            Process.myUid(),
                            context.getPackageName()
                    ) == AppOpsManager.MODE_ALLOWED;

            result = allowedByAppOps && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        } catch (Throwable ex) {
            Result.ResultBoxFactory companion = Result.Companion;
            result = Result.box(ResultKt.createFailure(ex));
        }

        err = Result.exceptionOrNull(result);
        if (err != null) {
            Log.e("PictureInPicture", "Error checking if PiP is allowed", (Throwable) err);
            result = false;
        }

        return (boolean) result;
    }

    /**
     * Builds and sets Picture-in-Picture parameters for the given activity if PiP is allowed.
     */
    public static final void setPipParams(Activity context, Function0<PictureInPictureParams> builder) {
        Object err;
        Object result;
        try {
            Result.ResultBoxFactory companion = Result.Companion;
            if (isPipAllowed((Context) context))
                context.setPictureInPictureParams((PictureInPictureParams) builder.invoke());

            result = Result.box(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.ResultBoxFactory companion = Result.Companion;
            result = Result.box(ResultKt.createFailure(e));
        }

        err = Result.exceptionOrNull(result);
        if (err != null)
            Log.e("PictureInPicture", "Error setting PiP params", (Throwable) err);
    }
}

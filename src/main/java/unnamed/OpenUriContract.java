/*
 * Activity result contract that launches a caller-built Intent unchanged and turns the result into
 * the returned Intent's data Uri. The Object overloads cast their input to Intent and delegate to
 * the typed methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUriContract extends ActivityResultContract {
	public Intent createIntent(Context context, Intent input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		return input;
	}

	public ActivityResultContract.SynchronousResult resolveSynchronousResult(Context context, Intent input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		// Returning null means there is no synchronous result, so every launch goes through the
		// activity.
		return null;
	}

	@Override
	public Uri parseResult(int resultCode, Intent intent) {
		// Any result code other than RESULT_OK, such as a cancel, drops the intent and yields
		// null; an OK result with no intent or no data also yields null.
		if (resultCode != Activity.RESULT_OK) {
			intent = null;
		}
		if (intent != null) {
			return intent.getData();
		}
		return null;
	}

	@Override
	public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
		return resolveSynchronousResult(context, (Intent) input);
	}

	@Override
	public Intent createIntent(Context context, Object input) {
		return createIntent(context, (Intent) input);
	}
}

/*
 * Binds an Activity to ActivityBoundBase, whose constructor receives it unchanged.
 */
package unnamed;

import android.app.Activity;

public final class ActivityWrapper extends ActivityBoundBase
{
	public ActivityWrapper(Activity activity)
	{
		super(activity);
	}
}

package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.abcnews.manageinterests.ManageInterestsActivity;

public abstract class ManageInterestsIntents {

    /**
     * Create an intent to launch the manage interests activity, starting on the provided slug
     */
    public static final Intent createManageInterestsIntent(Context context, String slug) {
        return IntentFactory.buildIntent(context, ManageInterestsActivity.class, 
                new SearchNavKey.Id(slug, null, null),
                                null, "Manage Interests", 8, null);
    }
}

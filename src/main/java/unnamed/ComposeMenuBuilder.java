/*
 * Builds a settings section with two feature toggles. It zips two Single flag values from
 * ComposeFeatureFlags and turns the pair into a FeatureGroup with one FlagFactory row for each
 * flag.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class ComposeMenuBuilder {
    public final ComposeFeatureFlags composeSource;
    public final ResourceStrings resources;

    public ComposeMenuBuilder(ComposeFeatureFlags composeSource, ResourceStrings resources) {
        this.composeSource = composeSource;
        this.resources = resources;
    }

    public Maybe buildMenu() {
        ArrayList list = new ArrayList();
        // The order of adds fixes the index of each result in the zipped array: 0 is the video
        // player article flag, 1 is browse landing, and lambda$1 reads them in that order.
        list.add(this.composeSource.getVideoPlayerArticleEnabled());
        list.add(this.composeSource.getBrowseLandingEnabled());
        Function1 transform = settings -> buildMenu$lambda$1(this, (Object[]) settings);
        // zip waits for both Singles; if either fails, the resulting Maybe signals that error
        // instead of a section.
        Maybe result = Single.zip(list, settings -> buildMenu$lambda$0(transform, settings)).toMaybe();
        return result;
    }

    /** Each row's id is the one the settings processor writes its flag under (SessionActionProcessor). */
    public final FeatureGroup buildSection(boolean videoPlayerArticleEnabled, boolean browseLandingEnabled) {
        String string = this.resources.getString(StringResourceIds_70.compose_title);
        List result = CollectionsKt.listOf(new SettingsContent[]{FlagFactory.create("1211112", videoPlayerArticleEnabled, this.resources.getString(StringResourceIds_70.compose_video_player_article)), FlagFactory.create("1211114", browseLandingEnabled, this.resources.getString(StringResourceIds_70.compose_browse_landing))});
        // The section id is the empty string and its title comes from compose_title.
        FeatureGroup featureGroup = new FeatureGroup("", string, result, null, 8, null);
        return featureGroup;
    }

    public static FeatureGroup buildMenu$lambda$0(Function1 transform, Object object) {
        return (FeatureGroup) transform.invoke(object);
    }

    public static FeatureGroup buildMenu$lambda$1(ComposeMenuBuilder this$0, Object[] settings) {
        // Each result is cast to Boolean by position; for example [true, false] yields an enabled
        // article row and a disabled browse-landing row.
        Object obj = settings[0];
        boolean videoPlayerNative = ((Boolean) obj).booleanValue();
        Object obj2 = settings[1];
        boolean browseLanding = ((Boolean) obj2).booleanValue();
        return this$0.buildSection(videoPlayerNative, browseLanding);
    }
}

/*
 * Builds the home screen's tab list as an RxJava Single. loadTabs asks each per-feature observer
 * for a Single of its id from the LayoutSpec sources, maps each id through the matching create
 * method, and joins the results in a fixed order. Each create method picks one of two tab kinds. A
 * Compose tab gets its content wrapped in a decorated-tab factory. A fragment tab gets a provider
 * lambda that builds its Fragment lazily. provideTabs defers the whole pipeline until its provider
 * is called.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeTabFactory {
    /**
     * With useCompose, the tab gets a filled/outlined icon pair, the passed themeMode and
     * WatchTabContent for the id. Otherwise it gets a single icon and a lazily built watch
     * fragment, and themeMode is not passed on.
     */
    public static Tab createWatchTab(boolean useCompose, String title, ThemeMode themeMode, FragmentFactories fragmentFactories, String id) {
        if (useCompose) {
            int iconFilled = DrawableIds.icon_watch_unified_filled;
            int iconOutlined = DrawableIds.icon_watch_unified_outlined;
            TabIcon.ResourceIconPair icon = new TabIcon.ResourceIconPair(iconFilled, iconOutlined);
            // Compose tabs set TabContentType.Compose and use the six-argument Tab constructor.
            // Fragment tabs use the four-argument one with a provider.
            TabContentType.Compose contentType = TabContentType.Compose.INSTANCE;
            // Every Compose tab here passes an empty decorator list, so the decorated wrapper
            // invokes the content directly.
            List decorators = CollectionsKt.emptyList();
            // All four Compose tabs use the same lambda key, and each has its own content class
            // holding the title and id.
            ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1006550564, true, new WatchTabContent(title, id));
            DecoratedWatchTab decorated = new DecoratedWatchTab(decorators, content);
            return new Tab(title, icon, decorated, null, themeMode, contentType);
        }
        int iconId = DrawableIds.icon_video_camera;
        TabIcon.ResourceIcon icon = new TabIcon.ResourceIcon(iconId);
        // The fragment is created only when the Tab invokes this provider, so a null id fails
        // there rather than here.
        Function0 fragmentProvider = () -> createWatchFragment(fragmentFactories, id);
        return new Tab(title, icon, fragmentProvider, null);
    }

    /**
     * Casts the mapped value to Tab; a function returning anything else throws ClassCastException.
     */
    public static Tab toNewsTab(Function1 function1, Object obj) {
        return (Tab) function1.invoke(obj);
    }

    /**
     * Both branches take the title from the tab_my_news string; only the icons, theme and content
     * type differ.
     */
    public static Tab createNewsTab(boolean useCompose, ResourceStrings resourceStrings, FragmentFactories fragmentFactories, String id) {
        if (useCompose) {
            String title = resourceStrings.getString(NewsStringIds.tab_my_news);
            int iconFilled = DrawableIds.icon_profile_unified_filled;
            int iconOutlined = DrawableIds.icon_profile_unified_outlined;
            TabIcon.ResourceIconPair icon = new TabIcon.ResourceIconPair(iconFilled, iconOutlined);
            ThemeMode themeMode = ThemeMode.FOLLOW_SYSTEM_SETTINGS;
            TabContentType.Compose contentType = TabContentType.Compose.INSTANCE;
            List decorators = CollectionsKt.emptyList();
            ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1006550564, true, new NewsTabContent(title, id));
            DecoratedNewsTab decorated = new DecoratedNewsTab(decorators, content);
            return new Tab(title, icon, decorated, null, themeMode, contentType);
        }
        String title = resourceStrings.getString(NewsStringIds.tab_my_news);
        int iconId = DrawableIds.icon_my_news;
        TabIcon.ResourceIcon icon = new TabIcon.ResourceIcon(iconId);
        Function0 fragmentProvider = () -> createNewsFragment(fragmentFactories, id);
        return new Tab(title, icon, fragmentProvider, null);
    }

    public static Tab toHomeTab(Function1 function1, Object obj) {
        return (Tab) function1.invoke(obj);
    }

    /**
     * Example: useCompose true yields Home, Watch, Weather, News. false inserts Search after
     * Watch, which gives five tabs. darkWatchTheme only selects the Watch tab's theme.
     */
    public static Single loadTabs(HomeTabFactory factory, boolean useCompose, LayoutSpec layoutSpec, ResourceStrings resourceStrings, FragmentFactories fragmentFactories, boolean darkWatchTheme, AppComponent3 appComponent) {
        List tabs = Lists.newMutableList();
        tabs.add(factory.observeHomeTab(useCompose, layoutSpec, resourceStrings, fragmentFactories));
        tabs.add(factory.observeWatchTab(useCompose, layoutSpec, resourceStrings.getString(StringIds.tab_watch), fragmentFactories, darkWatchTheme ? ThemeMode.DARK : ThemeMode.FOLLOW_SYSTEM_SETTINGS));
        // The search tab is only part of the non-compose layout
        if (!useCompose) {
            tabs.add(factory.searchTabSingle(resourceStrings, fragmentFactories, appComponent));
        }
        tabs.add(factory.observeWeatherTab(useCompose, layoutSpec, resourceStrings, fragmentFactories));
        tabs.add(factory.observeNewsTab(useCompose, layoutSpec, resourceStrings, fragmentFactories));
        // concatEager subscribes to every Single at once but emits in list order, so toList keeps
        // the order built above. An error from any one Single fails the whole list.
        Single single = Single.concatEager((Iterable) Lists.unwrap(tabs)).toList();
        return single;
    }

    /**
     * blockingGet blocks the calling thread until the search flag arrives. areEqual treats false
     * and null alike, and both give the default fragment.
     */
    public static Fragment createSearchFragment(FragmentFactories fragmentFactories, AppComponent3 appComponent) {
        if (Equality.areEqual(Boolean.TRUE, appComponent.getSearchFeatures().observeSearchEnabled().blockingGet())) {
            return fragmentFactories.getSearchFactory().create(new FragmentRequest.Named("search", null));
        }
        return fragmentFactories.getDefaultFactory().create(FragmentRequest.Default.INSTANCE);
    }

    public static Tab toWatchTab(Function1 function1, Object obj) {
        return (Tab) function1.invoke(obj);
    }

    /**
     * The non-Compose home tab is built by LegacyTabFactory with the plain home icon, instead of
     * an inline fragment lambda.
     */
    public static Tab createHomeTab(boolean useCompose, ResourceStrings resourceStrings, FragmentFactories fragmentFactories, String id) {
        if (useCompose) {
            String title = resourceStrings.getString(StringIds.tab_home);
            int iconFilled = CoreDrawableIds.icon_home_unified_filled;
            int iconOutlined = CoreDrawableIds.icon_home_unified_outlined;
            TabIcon.ResourceIconPair icon = new TabIcon.ResourceIconPair(iconFilled, iconOutlined);
            ThemeMode themeMode = ThemeMode.FOLLOW_SYSTEM_SETTINGS;
            TabContentType.Compose contentType = TabContentType.Compose.INSTANCE;
            List decorators = CollectionsKt.emptyList();
            ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1006550564, true, new HomeTabContent(title, id));
            DecoratedHomeTab decorated = new DecoratedHomeTab(decorators, content);
            return new Tab(title, icon, decorated, null, themeMode, contentType);
        }
        return LegacyTabFactory.createTab(resourceStrings.getString(StringIds.tab_home), CoreDrawableIds.icon_home, id, fragmentFactories);
    }

    /**
     * Weather mirrors News: Compose gives WeatherTabContent with an icon pair, and otherwise the
     * tab gets a single icon and a deferred weather fragment.
     */
    public static Tab createWeatherTab(boolean useCompose, ResourceStrings resourceStrings, FragmentFactories fragmentFactories, String id) {
        if (useCompose) {
            String title = resourceStrings.getString(StringIds.tab_weather);
            int iconFilled = DrawableIds.icon_weather_filled;
            int iconOutlined = DrawableIds.icon_weather_outline;
            TabIcon.ResourceIconPair icon = new TabIcon.ResourceIconPair(iconFilled, iconOutlined);
            ThemeMode themeMode = ThemeMode.FOLLOW_SYSTEM_SETTINGS;
            TabContentType.Compose contentType = TabContentType.Compose.INSTANCE;
            List decorators = CollectionsKt.emptyList();
            ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1006550564, true, new WeatherTabContent(title, id));
            DecoratedWeatherTab decorated = new DecoratedWeatherTab(decorators, content);
            return new Tab(title, icon, decorated, null, themeMode, contentType);
        }
        String title = resourceStrings.getString(StringIds.tab_weather);
        int iconId = DrawableIds.icon_weather;
        TabIcon.ResourceIcon icon = new TabIcon.ResourceIcon(iconId);
        Function0 fragmentProvider = () -> createWeatherFragment(fragmentFactories, id);
        return new Tab(title, icon, fragmentProvider, null);
    }

    public static Tab toWeatherTab(Function1 function1, Object obj) {
        return (Tab) function1.invoke(obj);
    }

    /**
     * requireNonNull throws NullPointerException for a null id before any factory is called.
     */
    public static final Fragment createNewsFragment(FragmentFactories fragmentFactories, String id) {
        return fragmentFactories.getNewsFactory().create(new FragmentRequest.Named(Objects.requireNonNull(id), null));
    }

    public static final Fragment createWatchFragment(FragmentFactories fragmentFactories, String id) {
        return fragmentFactories.getWatchFactory().create(new FragmentRequest.Named(Objects.requireNonNull(id), null));
    }

    public static final Fragment createWeatherFragment(FragmentFactories fragmentFactories, String id) {
        return fragmentFactories.getWeatherFactory().create(new FragmentRequest.Named(Objects.requireNonNull(id), null));
    }

    /**
     * Maps the id emitted by the home source to a tab; no tab is built until the Single is
     * subscribed.
     */
    public final Single observeHomeTab(boolean useCompose, LayoutSpec layoutSpec, ResourceStrings resourceStrings, FragmentFactories fragmentFactories) {
        Single single = layoutSpec.getHomeSource().observeHome();
        Function1 function1 = id -> createHomeTab(useCompose, resourceStrings, fragmentFactories, (String) id);
        Single map = single.map(value -> toHomeTab(function1, value));
        return map;
    }

    public final Single observeNewsTab(boolean useCompose, LayoutSpec layoutSpec, ResourceStrings resourceStrings, FragmentFactories fragmentFactories) {
        Single single = layoutSpec.getNewsSource().observeNews();
        Function1 function1 = id -> createNewsTab(useCompose, resourceStrings, fragmentFactories, (String) id);
        Single map = single.map(value -> toNewsTab(function1, value));
        return map;
    }

    /**
     * The search tab needs no id, so it is a ready Single.just. Its fragment lambda still defers
     * the blocking search check until the tab asks for its fragment.
     */
    public final Single searchTabSingle(ResourceStrings resourceStrings, FragmentFactories fragmentFactories, AppComponent3 appComponent) {
        Single single = Single.just(new Tab(resourceStrings.getString(StringIds.tab_search), new TabIcon.ResourceIcon(CoreDrawableIds.icon_search), () -> createSearchFragment(fragmentFactories, appComponent),
                null));
        return single;
    }

    /**
     * Unlike the other observers, this one takes a title and theme mode already resolved by
     * loadTabs.
     */
    public final Single observeWatchTab(boolean useCompose, LayoutSpec layoutSpec, String title, FragmentFactories fragmentFactories, ThemeMode themeMode) {
        Single single = layoutSpec.getWatchSource().observeWatch();
        Function1 function1 = id -> createWatchTab(useCompose, title, themeMode, fragmentFactories, (String) id);
        Single map = single.map(value -> toWatchTab(function1, value));
        return map;
    }

    public final Single observeWeatherTab(boolean useCompose, LayoutSpec layoutSpec, ResourceStrings resourceStrings, FragmentFactories fragmentFactories) {
        Single single = layoutSpec.getWeatherSource().observeWeather();
        Function1 function1 = id -> createWeatherTab(useCompose, resourceStrings, fragmentFactories, (String) id);
        Single map = single.map(value -> toWeatherTab(function1, value));
        return map;
    }

    /**
     * Each call on the returned provider runs loadTabs afresh, building new Singles from the
     * captured arguments.
     */
    public final SingleProvider provideTabs(LayoutSpec layoutSpec, AppComponent3 appComponent, FragmentFactories fragmentFactories, ResourceStrings resourceStrings, boolean useCompose, boolean darkWatchTheme) {
        return () -> loadTabs(this, useCompose, layoutSpec, resourceStrings, fragmentFactories, darkWatchTheme, appComponent);
    }
}

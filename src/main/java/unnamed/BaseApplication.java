package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import com.evtetec.abcnews.performance.PerformanceApplication;
import com.evtetec.id.android.core.token.Token;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Instant;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Application base class. On creation it installs the RxJava error handler, lets the subclass fill
 * its fields, builds the Coil-backed image loader and starts the component system. onCreate passes
 * bucketingStrategy to ImageConfig right after initializeDependencies returns, so whatever sets it
 * has to run by then. The injector and image-loader getters fail while their fields are null.
 * subscribeIdentityChanges builds a chain that keeps only valid identity tokens and reruns startup
 * and messaging initialization for each one in turn. After each run it pushes IdentityChanged onto
 * the relay.
 */
public abstract class BaseApplication extends PerformanceApplication implements InjectorOwner, SingletonImageLoader.Factory {

    public DispatchingAndroidInjector dispatchingAndroidInjector;

    public ImageLoader imageLoader;

    public Bucketer bucketingStrategy;
    /**
     * One object serves both as the global RxJava error handler and as the holder of subscriptions
     * passed to addSubscription.
     */
    public final ReadyFlag readyFlag = new ReadyFlag(false);

    public abstract void initializeDependencies();

    public BaseApplication() {
        // Runs at construction, so the PlayerModules tree is planted before onCreate and before
        // anything it starts logs.
        Logging.logger().plant(new PlayerModules());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before dependencies are built, so errors that RxJava cannot deliver during
        // initialization already reach readyFlag.
        RxJavaPlugins.setErrorHandler(this.readyFlag);
        initializeDependencies();
        // Reads bucketingStrategy and the Coil configuration at this point; later changes to
        // bucketingStrategy are not seen by this ImageConfig.
        ImageLoaderProvider.INSTANCE.initImageLoader(new CoilImageLoader(this, new CoilImageLoader.Configuration(), new ImageConfig(this.bucketingStrategy)));
        Components.from(this).start();
    }

    @Override
    public DispatchingAndroidInjector androidInjector() {
        return getDispatchingInjector();
    }

    public final DispatchingAndroidInjector getDispatchingInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.dispatchingAndroidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // Reports the field under its property name; the null return is reached only if that call
        // returns normally.
        ObjectEquality.throwUninitialized("dispatchingAndroidInjector");
        return null;
    }

    @Override
    public ImageLoader newImageLoader(Context context) {
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            return imageLoader;
        }
        // The name reported here is coilImageLoader, not the field name imageLoader.
        ObjectEquality.throwUninitialized("coilImageLoader");
        return null;
    }

    public final void setBucketingStrategy(ProcessorSpec processorSpec) {
        this.bucketingStrategy = processorSpec.getBucketer();
    }

    public final void registerLifecycleCallbacks(AppComponent3 appComponent) {
        registerActivityLifecycleCallbacks(appComponent.getActivityCallbacks());
    }

    public final void setImageLoader(AppComponent3 appComponent) {
        this.imageLoader = appComponent.getImageLoader();
    }

    public final void registerComponent(ComponentHost host) {
        // The Maybe emits at most once, on the main thread, and its component is then added to the
        // host's component set.
        Maybe maybe = Components.from(this).observeComponent(AndroidSchedulers.mainThread());
        Function1 function = component -> onComponentLoaded(host, (LoadedComponent) component);
        maybe.subscribe(component -> invokeSuccessAction(function, component));
    }

    public final void setHtmlActionListener(AppComponent3 appComponent) {
        // requireNonNull fails at once if no IO scheduler is provided, instead of passing null to
        // the listener.
        BrazeInAppMessageManager.Companion.getInstance().setCustomHtmlInAppMessageActionListener(new HtmlActionListener(appComponent.getMessagingApi(), Objects.requireNonNull(SchedulerProvider.io())));
    }

    public final void setInAppMessageListeners(SuppressionPolicy repository) {
        // One listener instance serves both the regular and the control in-app message callbacks,
        // so both consult the same SuppressionPolicy.
        SuppressingInAppMessageListener listener = new SuppressingInAppMessageListener(repository);
        BrazeInAppMessageManager.Companion companion = BrazeInAppMessageManager.Companion;
        companion.getInstance().setCustomInAppMessageManagerListener(listener);
        companion.getInstance().setCustomControlInAppMessageManagerListener(listener);
    }

    public final Completable mergeInitCompletable(AppComponent3 appComponent) {
        // mergeDelayError subscribes to both sources together and reports an error only after both
        // have finished, so a startup failure does not cancel messaging initialization.
        Completable completableMergeDelayError = Completable.mergeDelayError((Iterable) CollectionsKt.listOf(new Completable[]{appComponent.getStartupComponent().toCompletable(), appComponent.getMessagingApi().initialize()}));
        return completableMergeDelayError;
    }

    public final void addSubscription(Dependency2 dependency) {
        this.readyFlag.add(dependency.getSubscription());
    }

    public final void restoreCaches(Dependency2 dependency) {
        // Each cache is restored from the item list held by the same caches object.
        dependency.getCaches().getPrimaryCache().restore(dependency.getCaches().getPrimaryItems());
        dependency.getCaches().getSecondaryCache().restore(dependency.getCaches().getSecondaryItems());
    }

    public final void registerSendReceiver(Application application, Dependency2 dependency) {
        // The action is the package name plus a suffix; for package a.b it is a.b.SEND_ACTION.
        String string = application.getPackageName() + ".SEND_ACTION";
        ContextCompat.registerReceiver(application, dependency.getReceiver(), new IntentFilter(string), 4);
    }

    public final void subscribeIdentityChanges(AppComponent3 appComponent, PublishRelay actionRelay, Dependency2 dependency) {
        // All later steps, including the IdentityChanged push, run on the main thread.
        Observable observable = appComponent.getIdentityEvents().toObservable().observeOn(SchedulerProvider.mainThread());
        Function1 function1 = event -> isRelevantIdentityChange((AuthToken) event);
        // Only tokens whose details exist and are valid at the current epoch second pass.
        Observable observable1 = observable.filter(event -> testPredicate(function1, event));
        Function1 function12 = event -> logIdentityChangeReceived((AuthToken) event);
        Observable observable2 = observable1.doOnNext(event -> invokeNextAction(function12, event));
        Function1 function13 = event -> processIdentityChange(this, appComponent, actionRelay, (AuthToken) event);
        // concatMapCompletable runs one reinitialization at a time, in event order; the next event
        // waits until the previous merge has finished.
        Completable completable = observable2.concatMapCompletable(event -> mapToCompletable(function13, event));
        Action sm = BaseApplication::onIdentityChangesComplete;
        Function1 function14 = error -> reportIdentityError(dependency, (Throwable) error);
        // Completion does nothing; an error that ends the stream is sent to the dependency's error
        // sink.
        completable.subscribe(sm, error -> invokeErrorAction(function14, error));
    }

    /**
     * Returns Unit to fit Function1; adding to an unmodifiable set would throw.
     */
    public static Unit onComponentLoaded(ComponentHost host, LoadedComponent component) {
        Set components = host.getComponents();
        components.add(component);
        return Unit.INSTANCE;
    }

    public static Unit logIdentityChangeReceived(AuthToken event) {
        Logging.logger().getTree().d("Identity change event received: " + event);
        return Unit.INSTANCE;
    }

    /**
     * This helper and the two like it adapt a Kotlin Function1 to an Rx callback and drop its
     * result.
     */
    public static void invokeNextAction(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void onIdentityChangesComplete() {}

    public static boolean isRelevantIdentityChange(AuthToken event) {
        Token details = event.getDetails();
        // Validity is checked in seconds since the epoch, not milliseconds.
        return details != null && details.isValid(Instant.now().getEpochSecond());
    }

    public static void invokeErrorAction(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeSuccessAction(Function1 function, Object value) {
        function.invoke(value);
    }

    public static CompletableSource processIdentityChange(BaseApplication application, AppComponent3 appComponent, PublishRelay actionRelay, AuthToken event) {
        // onErrorComplete turns a failed initialization into completion, so one failure neither
        // ends the identity stream nor skips the IdentityChanged push.
        return application.mergeInitCompletable(appComponent).onErrorComplete().doOnComplete(() -> onIdentityChangeProcessed(event, actionRelay));
    }

    public static boolean testPredicate(Function1 function, Object value) {
        // Unboxing throws if the function returns null instead of a Boolean.
        return (Boolean) function.invoke(value);
    }

    public static CompletableSource mapToCompletable(Function1 function, Object value) {
        return (CompletableSource) function.invoke(value);
    }

    public static Unit reportIdentityError(Dependency2 dependency, Throwable error) {
        // requireNonNull rejects a null throwable before it is wrapped.
        dependency.getErrorSink().send(new ErrorEvent(Objects.requireNonNull(error)));
        return Unit.INSTANCE;
    }

    public static final void onIdentityChangeProcessed(AuthToken event, PublishRelay actionRelay) {
        Logging.logger().getTree().d("Identity change processed for event: " + event);
        // Subscribers of actionRelay receive one IdentityChanged per processed event.
        actionRelay.accept(AppAction.IdentityChanged.INSTANCE);
    }
}

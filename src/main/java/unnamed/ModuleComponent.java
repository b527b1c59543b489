package unnamed;

/**
 * Base of the screens' modules (SearchEntityModule, GalleryBindings, SortMenuFragment, ...). Its
 * subclasses copy its constant under four names; no file reads the copies or tells the value.
 */
public abstract class ModuleComponent {
    public static final int MODULE_ID = 0;
    public static final int baseFlags = MODULE_ID;
    public static final int flags = MODULE_ID;
    public static final int BASE_ID = MODULE_ID;

    /** The screen's event bus, one per module (ScopeProvider reads it). */
    public final EventBus scope = new EventBus();

    /** The screen's visibility, one per module (VisibilityEventSourceFactory reads it). */
    public final VisibilityEventSource visibilityEventSource = new VisibilityEventSource();

    public final EventBus getScope() {
        return scope;
    }

    public final VisibilityEventSource getVisibilityEventSource() {
        return visibilityEventSource;
    }

    /**
     * The cycle's model repository is its view: every view of the tree (ComposeStateBase,
     * BaseFragment2) keeps its own last state.
     */
    public final ModelRepository createRepository(IntentSource view) {
        return (ModelRepository) view;
    }

    /** The screen's cycle; its breadcrumbs are logged under MVI for its processor. */
    public final MviCycle provideMviCycle(ModelRepository modelRepository, IntentProcessor intentProcessor, MviCycleOptions options, EventListener4 eventListener, AnalyticsLogger2 analyticsLogger) {
        return new MviCycle(modelRepository, intentProcessor, eventListener, breadCrumb -> {
            analyticsLogger.log(intentProcessor, LogCategory2.MVI, breadCrumb);
            return kotlin.Unit.INSTANCE;
        }, options);
    }
}

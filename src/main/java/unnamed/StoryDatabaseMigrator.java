package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.app.Application;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.sequences.Sequence;

/**
 * Moves stories out of the legacy database and deletes that database afterwards.
 */
public final class StoryDatabaseMigrator {

    public final Application application;
    public final AppConfig storyRegistry;
    public final SettingsRepository2 articleRepository;
    public final Courier eventBus;

    public StoryDatabaseMigrator(Application application, AppConfig storyRegistry, SettingsRepository2 articleRepository,
                          Courier eventBus) {
        this.application = application;
        this.storyRegistry = storyRegistry;
        this.articleRepository = articleRepository;
        this.eventBus = eventBus;
    }

    // Uses the default scheduler when bit 0 of the mask is set
    public static Completable clearAfterCheck$default(StoryDatabaseMigrator migrator, Scheduler2 scheduler,
                                                      int defaultsMask, Object unused) {
        if ((defaultsMask & 1) != 0) {
            scheduler = SchedulerDefaults.defaultScheduler();
        }
        return migrator.clearAfterCheck(scheduler);
    }

    /**
     * Checks to see if the legacy database exists, and if so migrates the data. If there is no database to migrate
     * then the returned Completable completes without doing anything.
     *
     * @param scheduler scheduler to run on
     * @return Completable that completes once the migration is done; errors are logged and swallowed
     */
    public final Completable clearAfterCheck(Scheduler2 scheduler) {
        // The existence check and any migration both run on the given scheduler. An error from
        // either is reported to the logger and the event bus and then swallowed, so callers always
        // see completion.
        return databaseExists()
            .subscribeOn(scheduler)
            .flatMapCompletable(isPresent -> {
                if (isPresent) {
                    return migrateStories();
                } else {
                    return Completable.complete();
                }
            })
            .onErrorComplete(err -> {
                Logging.instance.getLogger().report(err);
                eventBus.send(new AdLoadError(err));
                return true;
            });
    }

    public final Single<Boolean> databaseExists() {
        // This only looks for the file at the app's database path and never opens the database.
        return SingleCreator.create(event -> Emitters.emitResult(event, application.getDatabasePath("AbcNews.db").exists()));
    }

    /**
     * Saves the collected stories and deletes the legacy database. Errors while saving are logged and ignored.
     *
     * @return Completable to check completions
     */
    public final Completable migrateStories() {
        // The steps run in order: collect, save, then delete. A failure in collecting or saving is
        // reported and swallowed, so deleteDatabase still runs afterwards. An error from
        // deleteDatabase itself is not caught here.
        return Single
                .fromCallable(this::collectStories)
                .flatMapCompletable(this::saveIfNotEmpty)
                .onErrorComplete(err -> {
                    Logging.instance.getLogger().report(err);
                    eventBus.send(new AdLoadError(err));
                    return true;
                })
                .andThen(deleteDatabase())
                ;
    }

    /**
     * Saves the given stories, if there are any
     *
     * @param newStories stories to be saved
     * @return Completable of completion, or error
     */
    public final Completable saveIfNotEmpty(List<Object> newStories) {
        // An empty list skips the repository call entirely.
        if (!newStories.isEmpty()) {
            return articleRepository.updateSettings(newStories);
        } else {
            return Completable.complete();
        }
    }

    /**
     * Deletes the legacy database
     *
     * @return Completable to check for completion
     */
    public final Completable deleteDatabase() {
        // The boolean from deleteDatabase is discarded, so this completes whether or not a file
        // was removed.
        return Completable.fromCallable(() -> application.deleteDatabase("AbcNews.db"));
    }

    // Reads the registry and closes it afterwards
    public final List<Object> collectStories() {
        AppConfig registry = storyRegistry;
        Sequence stories;
        try {
            // The result order is story, then wirestory, then video, then gallery ids. Both story
            // and wirestory ids become Article2 references.
            stories = SequencesKt.plus(
                    SequencesKt.plus(
                        SequencesKt.plus(
                            toRequestSequence(registry.getIds("story"), Article2.class),
                            toRequestSequence(registry.getIds("wirestory"), Article2.class)
                        ),
                        toRequestSequence(registry.getIds("video"), Video2.class)
                    ),
                    toRequestSequence(registry.getIds("gallery"), GalleryModel.class)
            );
        } catch (Throwable e) {
            // The registry is closed even when reading ids fails, and the original error is then
            // propagated.
            try {
                throw e;
            } finally {
                CloseableUtils.closeFinally(registry, e);
            }
        }
        // The sequences only map id lists already returned by getIds, so turning them into a list
        // after closing does not read the registry again.
        CloseableUtils.closeFinally(registry, null);
        return SequencesKt.toList(stories);
    }

    /**
     * Lazily maps each id to a reference of the given request type and keeps the order of the ids.
     */
    public final Sequence<CardContent.ContentReference2> toRequestSequence(List<String> ids, Class<?> requestType) {
        return SequencesKt.map(
                CollectionsKt.asSequence(ids),
                it -> new CardContent.ContentReference2(requestType, (String) it)
        );
    }
}

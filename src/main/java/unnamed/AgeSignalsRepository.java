/*
 * Fetches age-verification signals from a client and hands every caller the same cached Single
 * until the field is cleared. getSignals builds that Single under the object's lock,
 * double-checking the volatile field. The Single wraps the client's task in an Observable, retries
 * with backoff and falls back to a VerificationError state. A result that is neither Regulated nor
 * Unregulated clears the field, so the next call fetches again. SDK failures are reported through
 * the courier before they are mapped to a state or an error.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AgeSignalsRepository implements SignalsSource {
    public final AgeSignalClient client;
    public final Courier reporter;
    /**
     * Volatile so that the unlocked read in getSignals sees a Single published inside the
     * synchronized block; null means nothing is cached.
     */
    public volatile Single<AgeVerificationState> cachedSignals;

    public AgeSignalsRepository(Application application, Courier reporter) {
        this(TransportFactory.create(application.getApplicationContext()), reporter);
    }

    public AgeSignalsRepository(AgeSignalClient ageSignalClient, Courier courier) {
        this.client = ageSignalClient;
        this.reporter = courier;
    }

    /**
     * Takes the same lock getSignals holds while creating the Single, so a clear cannot interleave
     * with creation.
     */
    public static final void clearCache(AgeSignalsRepository ageSignalsRepository) {
        synchronized (ageSignalsRepository) {
            ageSignalsRepository.cachedSignals = null;
        }
    }

    public static final Unit clearCacheOnError(AgeSignalsRepository repository, Throwable error) {
        clearCache(repository);
        return Unit.INSTANCE;
    }

    public static final Unit emitResult(ResultEmitter emitter, SignalsResponse response) {
        SignalsResults.emitSuccess(emitter, SignalsResults.toState(response));
        return Unit.INSTANCE;
    }

    /**
     * SDK errors are reported with their code first. An exception that maps to a VerificationError
     * is emitted as a successful state. Only an unmappable exception reaches the emitter as an
     * error, and that error is what triggers the retry.
     */
    public static final void emitFailure(AgeSignalsRepository repository, ResultEmitter emitter, Exception exception) {
        if (SignalsResults.isSdkError(exception)) {
            repository.reporter.send(new AdLoadError("We are experiencing Age Signal SDK errors(code=" + SignalsResults.errorCode(exception) + ")", exception));
        }
        AgeVerificationState.VerificationError verificationError = SignalsResults.toVerificationError(exception);
        if (verificationError != null) {
            SignalsResults.emitSuccess(emitter, verificationError);
        } else {
            EmitterErrors.signalError(emitter, exception);
        }
    }

    @Override
    public Single<AgeVerificationState> getSignals() {
        // Fast path: reads the volatile field once without locking and returns a non-null value as
        // is.
        Single<AgeVerificationState> single2 = this.cachedSignals;
        if (single2 == null) {
            Single<AgeVerificationState> single;
            synchronized (this) {
                // Reads the field again under the lock, so two threads that both passed the first
                // check build only one Single.
                single = this.cachedSignals;
                if (single == null) {
                    Single<AgeVerificationState> signalsSingle = createSignalsSingle();
                    Function1 onSuccess = result -> handleResult(this, (AgeVerificationState) result);
                    Single<AgeVerificationState> withSuccess = signalsSingle.doOnSuccess(result -> acceptSuccess(onSuccess, result));
                    // If an error reaches this point, the cache is cleared so the next call starts
                    // a fresh fetch.
                    Function1 onError = error -> clearCacheOnError(this, (Throwable) error);
                    // cache() lets every subscriber share one upstream subscription and its
                    // result, so the client is called once per cached Single rather than once per
                    // subscriber.
                    single = withSuccess.doOnError(error -> acceptError(onError, error)).cache();
                    cachedSignals = single;
                }
            }
            return single;
        }
        return single2;
    }

    public static final Unit handleResult(AgeSignalsRepository repository, AgeVerificationState result) {
        // Only Regulated or Unregulated results stay cached. Any other state, such as a
        // VerificationError, clears the field; current subscribers still receive it, but the next
        // getSignals call fetches again.
        if (!repository.isTerminalResult(result)) {
            clearCache(repository);
        }
        return Unit.INSTANCE;
    }

    /**
     * These three adapters let RxJava and task callbacks invoke a Kotlin Function1.
     */
    public static final void acceptSuccess(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    public static final void acceptError(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    public static final void acceptResponse(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    public final boolean isTerminalResult(AgeVerificationState state) {
        return state instanceof AgeVerificationState.Regulated || state instanceof AgeVerificationState.Unregulated;
    }

    public final Single<AgeVerificationState> createSignalsSingle() {
        // Each retry resubscribes and so calls emitSignals and the client again. An error that is
        // still present after RetryWithBackoff is replaced by a VerificationError state, so this
        // path yields a state rather than a failure.
        Single single = Observable.create(emitter -> emitSignals(this, emitter)).retryWhen(new RetryWithBackoff(500L, 2)).firstOrError()
                .onErrorReturnItem(new AgeVerificationState.VerificationError(null, null, 3, null));
        return single;
    }

    public static void emitSignals(AgeSignalsRepository repository, ResultEmitter emitter) {
        // Each attempt builds a fresh request with the builder's default settings.
        AgeSignalsRequest request = AgeSignalsRequest.builder().build();

        PendingTask task = repository.client.fetchSignals(request);
        Function1 onResponse = response -> emitResult(emitter, (SignalsResponse) response);
        // On success the response is converted and emitted as a state; on failure the exception
        // goes to emitFailure.
        task.addSuccessListener(response -> acceptResponse(onResponse, response))
                .addFailureListener(exception -> emitFailure(repository, emitter, exception));
    }
}

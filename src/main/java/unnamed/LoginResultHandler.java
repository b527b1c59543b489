/*
 * Starts a login or sign-up Single for a request and logs how it ends. subscribeLogin picks the
 * call by request type and then subscribes. Results go through handleLoginResult and errors
 * through logError. acceptResult and acceptError only pass the value on to a Kotlin Function1,
 * which lets these lambdas act as RxJava consumers.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LoginResultHandler {
    public static final void subscribeLogin(AnalyticsEvent2.Request request, ActivityWrapper2 activity,
                                            AuthClient client) {
        AnalyticsEvent2.Request.Type type = request.getType();
        Single single;

        // LOGIN maps to client.login and PROFILE_UPDATE maps to client.signUp.
        switch (type) {
            case LOGIN:
                single = client.login(activity);
                break;
            case PROFILE_UPDATE:
                single = client.signUp(activity);
                break;
            // Any other request type calls Unreachable.noBranchMatched and returns without
            // subscribing.
            default:
                Unreachable.noBranchMatched();
                return;
        }

        // Captures the request, so the consumer needs only the emitted result.
        Function1 resultHandler = result -> handleLoginResult(request, (IdentityResult) result);
        Consumer resultConsumer = result -> acceptResult(resultHandler, result);
        Function1 errorHandler = error -> logError((Throwable) error);
        single.subscribe(resultConsumer, error -> acceptError(errorHandler, error));
    }

    public static Unit handleLoginResult(AnalyticsEvent2.Request request, IdentityResult state) {
        if (state instanceof IdentityResult.Loaded) {
            LoggerHolder.INSTANCE.info().log("Success");
        } else if (state instanceof IdentityResult.Failure) {
            Logging.warning().log("Failed");
            // A failure whose code is not ErrorCodes.USER_CANCELLED invokes the request's
            // callback; a user cancel is only logged as a warning.
            if (((IdentityResult.Failure) state).getCode() != ErrorCodes.USER_CANCELLED) {
                request.getCallback().invoke();
            }
        } else {
            // A result that is neither Loaded nor Failure calls noBranchMatched and returns null
            // instead of Unit.
            Unreachable.noBranchMatched();
            return null;
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so it can serve as a Kotlin Function1 body.
     */
    public static Unit logError(Throwable error) {
        Logging.error().logError(error);
        return Unit.INSTANCE;
    }

    public static void acceptError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void acceptResult(Function1 handler, Object value) {
        handler.invoke(value);
    }
}

/*
 * Turns an age-gating event into one log message chosen by its variant: Blocked and Unknown give
 * fixed texts, Error adds its status code, and any other variant logs nothing.
 * createAgeGateReporter wraps reportAgeGateBlock in an ActionFactory registered for the event and
 * logger classes, and its lambda casts the untyped arguments back to their concrete types.
 */
package unnamed;

import kotlin.Unit;

/**
 * Reports age gating block events and creates an age gating reporter.
 */
public abstract class AgeGatingReporter {
	
	public static kotlin.Unit reportAgeGateBlock(AgeGatingEvent block, EventContext2 context, DatadogLogger logger) {
		String str;
		// Each getClass call throws NullPointerException at once if that argument is null.
		block.getClass();
		context.getClass();
		logger.getClass();
		AgeGatingViewState.AgeGatingVariant ageGatingVariant = block.getVariant();
		if (ageGatingVariant instanceof AgeGatingViewState.AgeGatingVariant.Blocked) {
			str = "Age Gating:Blocked:Underage";
		} else if (ageGatingVariant instanceof AgeGatingViewState.AgeGatingVariant.Error) {
			// A status whose code is 403 gives "Age Gating:Blocked:Error(code=403)".
			str = "Age Gating:Blocked:Error(code=" + ((AgeGatingViewState.AgeGatingVariant.Error) ageGatingVariant).getStatus().getCode() + ")";
		} else if (ageGatingVariant instanceof AgeGatingViewState.AgeGatingVariant.Unknown) {
			str = "Age Gating:Blocked:Unknown Age";
		} else {
			str = null;
		}
		// A variant outside the three matched types leaves str null, so nothing is logged for it.
		if (str != null) {
			LoggerExtensions.log(logger, str, null, null, 6, null);
		}
		return kotlin.Unit.INSTANCE;
	}
	
	public static final ActionFactory createAgeGateReporter() {
		return new ActionFactory(AgeGatingEvent. class, DatadogLogger.class, (block, context, logger) -> reportAgeGateBlock((AgeGatingEvent) block, (EventContext2) context, (DatadogLogger) logger));
	}
}

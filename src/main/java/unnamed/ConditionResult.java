/*
 * Outcome of a condition check: either success with no message or reason, or a failure that
 * carries a FailureReason and a message.
 */
package unnamed;

public class ConditionResult {
	public enum FailureReason {
		UNKNOWN,
		CONDITION_FAILED,
		TYPE_MISMATCHED,
		MISSING_OPERATOR,
		INVALID_OPERAND,
	}

	public static final ConditionResult SUCCESS = new ConditionResult(true);

	public final boolean success;
	public final String message;
	public final FailureReason reason;

	/**
	 * Always creates a failure, whatever reason is passed.
	 */
	public ConditionResult(FailureReason reason, String message) {
		this.success = false;
		this.message = message;
		this.reason = reason;
	}

	/**
	 * new ConditionResult(false) creates a failure whose reason and message are both null.
	 */
	public ConditionResult(boolean success) {
		this.success = success;
		this.message = null;
		this.reason = null;
	}

	public boolean isSuccess() {
		return success;
	}
}

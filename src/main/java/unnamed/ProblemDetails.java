/*
 * Value class pairing an optional message with an optional Throwable. Equality, hashing and
 * toString all use both fields.
 */
package unnamed;

/**
 * Describes an issue by an optional message and an optional {@link Throwable}.
 */
public final class ProblemDetails {

    public final String message;
    public final Throwable cause;

    public ProblemDetails(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

   public String getMessage() {
        return this.message;
    }

    public Throwable getCause() {
        return this.cause;
    }

    /**
     * Fields are compared in order, message first, and the method returns false as soon as one
     * differs.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ProblemDetails) {
            ProblemDetails that = (ProblemDetails) other;
            if (!ObjectEquality.areEqual(this.message, that.message))
                return false;
            if (!ObjectEquality.areEqual(this.cause, that.cause))
                return false;
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Null fields hash to 0. For example, message "a" with a null cause gives 97 * 31 + 0 =
        // 3007.
        int result = (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.cause == null ? 0 : this.cause.hashCode());
        return result;
    }

    public String toString() {
        // The cause is labelled throwable in this output.
        return "ProblemDetails(message=" + this.message + ", throwable=" + this.cause + ')';
    }
}

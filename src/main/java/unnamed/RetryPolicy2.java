/*
 * A mutable attempt count, defaulting to 2, with a setter that returns the same instance.
 */
package unnamed;

public final class RetryPolicy2 {
    public static int getAttempts(RetryPolicy2 policy) {
        return policy.attempts;
    }

    public int attempts = 2;

    public final RetryPolicy2 setAttempts(int attempts) {
        this.attempts = attempts;
        return this;
    }
}

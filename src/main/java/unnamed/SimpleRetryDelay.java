package unnamed;

/**
 * The RetryDelay that RetryDelay.fromMillis makes: the wait it is given, in milliseconds.
 * Written from RetryDelay.
 */
final class SimpleRetryDelay extends RetryDelay {
    private final long waitMillis;

    SimpleRetryDelay(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    @Override
    public long getWaitMillis() {
        return this.waitMillis;
    }
}

/*
 * Defers one request until run(), which looks up the options from the command's chain factory at
 * that moment and executes the request with them.
 */
package unnamed;

public final class CommandRunnable implements Runnable {
    public final FutureChain command;
    public final Request request;

    public CommandRunnable(FutureChain command, Request request) {
        this.command = command;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FutureCombiner.getOptions(this.command.chainFactory).execute(this.request);
    }
}

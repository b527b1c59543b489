/*
 * On task completion, logs the finished task under the label joinApplication against the owner's
 * application.
 */
package unnamed;

public final class JoinApplicationListener implements TaskCompleteListener {

  @Override public final void onComplete(final PendingTask future) {
    Transition2.logTask(owner.application, "joinApplication", future);
  }

  public JoinApplicationListener(final ApplicationOwner owner) {
    this.owner = owner;
  }

  public final ApplicationOwner owner;
}

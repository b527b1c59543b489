/*
 * Defers one command: run finds the router for the owner's player only when it executes, not at
 * construction, and executes the stored ItemConfig2 on it.
 */
package unnamed;

public final class CommandRunnable2 implements Runnable {
   public final ItemConfig2 command;
   public final CommandHost owner;

   public CommandRunnable2(CommandHost owner, ItemConfig2 command) {
      this.owner = owner;
      this.command = command;
   }

   @Override
   public final void run() {
      CommandRouter.forPlayer(this.owner.player).execute(this.command);
   }
}

/*
 * Picks and runs a file task for a change of consent state. accept casts its Object states to
 * ConsentState and calls migrate, which asks selectTransition for a task and runs it at once.
 * selectTransition tests the (old, new) pair against fixed combinations: some build a CleanupTask
 * on the old store's cache directory, some on the new store's, one builds a DataMoveTask from old
 * to new, a set yields a NoopTask, and any other pair logs a warning and also yields a NoopTask.
 */
package unnamed;

import kotlin.Pair;

public final class ConsentMigrationTransition implements StatePairConsumer {
   public final InternalLogger logger;
   public final FileMover storage;

   public ConsentMigrationTransition(FileMover storage, InternalLogger logger) {
      this.storage = storage;
      this.logger = logger;
   }

   public final Task selectTransition(ConsentState oldConsent, ConsentState newConsent, FileStore oldStore, FileStore newStore) {
      Pair pair = tmn.a(oldConsent, newConsent);
      ConsentState pending = ConsentState.PENDING;
      // Pairs here are null to PENDING, GRANTED or NOT_GRANTED, and PENDING to NOT_GRANTED; each
      // works on the old store's cache directory.
      if (o9d.c(pair, tmn.a(null, pending)) || o9d.c(pair, tmn.a(null, ConsentState.GRANTED))
            || o9d.c(pair, tmn.a(null, ConsentState.NOT_GRANTED)) || o9d.c(pair, tmn.a(pending, ConsentState.NOT_GRANTED))) {
         return new CleanupTask(oldStore.getCacheDir(), this.storage, this.logger);
      }

      ConsentState granted = ConsentState.GRANTED;
      // Leaving GRANTED or NOT_GRANTED for PENDING uses the new store's cache directory instead.
      if (o9d.c(pair, tmn.a(granted, pending)) || o9d.c(pair, tmn.a(ConsentState.NOT_GRANTED, pending))) {
         return new CleanupTask(newStore.getCacheDir(), this.storage, this.logger);
      }

      // Only PENDING to GRANTED builds a DataMoveTask, from the old directory to the new one.
      if (o9d.c(pair, tmn.a(pending, granted))) {
         return new DataMoveTask(oldStore.getCacheDir(), newStore.getCacheDir(), this.storage, this.logger);
      }

      boolean nothingToMove = o9d.c(pair, tmn.a(pending, pending)) || o9d.c(pair, tmn.a(granted, granted))
            || o9d.c(pair, tmn.a(granted, ConsentState.NOT_GRANTED))
            || o9d.c(pair, tmn.a(ConsentState.NOT_GRANTED, ConsentState.NOT_GRANTED));
      if (nothingToMove || o9d.c(pair, tmn.a(ConsentState.NOT_GRANTED, granted))) {
         return new NoopTask();
      }

      // Reached when no listed pair fits, for example a null new state; the warning goes to the
      // maintainer and telemetry audiences and the migration is skipped.
      InternalLogger.DefaultImpls.log$default(this.logger, InternalLogger.Severity.WARN,
            iq4.t(new InternalLogger.Audience[]{InternalLogger.Audience.MAINTAINER, InternalLogger.Audience.TELEMETRY}),
            new UnexpectedMigrationMessage(oldConsent, newConsent), null, false, null, 56, null);
      return new NoopTask();
   }

   @Override
   public void accept(Object oldConsent, FileStore oldStore, Object newConsent, FileStore newStore) {
      this.migrate((ConsentState)oldConsent, oldStore, (ConsentState)newConsent, newStore);
   }

   public void migrate(ConsentState oldConsent, FileStore oldStore, ConsentState newConsent, FileStore newStore) {
      this.selectTransition(oldConsent, newConsent, oldStore, newStore).run();
   }
}

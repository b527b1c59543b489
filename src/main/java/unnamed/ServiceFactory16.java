/*
 * Creates an AppConfig for the application, and a StoryDatabaseMigrator from the application,
 * config, service and event dispatcher, rejecting null arguments through getClass().
 */
package unnamed;

import android.app.Application;

public final class ServiceFactory16 {
   public final AppConfig createConfig(Application application) {
      application.getClass();
      return new AppConfig(application);
   }

   public final StoryDatabaseMigrator createSession(Application application, AppConfig config, DependencyThree service, EventDispatcher eventBus) {
      application.getClass();
      config.getClass();
      service.getClass();
      eventBus.getClass();
      return new StoryDatabaseMigrator(application, config, service, eventBus);
   }
}

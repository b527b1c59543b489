/*
 * Static provider method returning the DetailState that the mapper builds from the app component
 * and dependency, passed through Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class TaskResolver implements Factory2 {


  public static DetailState resolveTask(DetailStateMapper module, AppComponent3 appComponent, Dependency2 dependency2) {

    return Preconditions3.checkNotNull(module.map(appComponent, dependency2));
  }

}

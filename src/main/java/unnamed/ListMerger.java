/*
 * Builds one CompositeActionHandler for a feed. Handlers made by the optional factory for the feed
 * type come first, then the dependencies' own handler list, then a HomeTabNavigationHandler on the
 * home-tab subject, and last a NonEmptyUriSource.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class ListMerger {
   @NotNull
   public static final CompositeActionHandler mergeLists(@NotNull ComponentFeedDependencies dependencies, @NotNull Courier feedType) {
      Function1 factory = dependencies.getComponentActionHandlerFactory();
      List handlers = null;
      if (factory != null) {
         // CollectionsKt.plus returns a new list, so handlers is non-null whenever a factory
         // exists.
         Collection created = (Collection) factory.invoke(feedType);
         handlers = CollectionsKt.plus(created, (Iterable) dependencies.getComponentActionHandlers());
      }

      // Without a factory, or when merging yields nothing, the plain handler list is used
      if (handlers == null) {
         handlers = dependencies.getComponentActionHandlers();
      }

      Collection collection = (Collection) handlers;
      EventSubject subject = dependencies.getHomeTabNavigationSubject();
      // Example: if the factory gives [A] and the dependencies list is [B], the composite holds
      // [A, B, HomeTabNavigationHandler, NonEmptyUriSource]; with no factory it holds [B,
      // HomeTabNavigationHandler, NonEmptyUriSource].
      return new CompositeActionHandler(CollectionsKt.plus(collection, (Iterable) CollectionsKt.listOf(new ComponentActionHandler[]{(ComponentActionHandler) (new HomeTabNavigationHandler(subject)), (ComponentActionHandler) (new NonEmptyUriSource())})));
   }
}

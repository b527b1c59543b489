/*
 * Depth-first search handler that gathers members from supertypes' static scopes. For each visited
 * class other than root whose static scope is an AbstractTabsFeedModel, it adds transform(scope)
 * into the caller's shared result set. visitResult returns Unit, as everything goes into that set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuperClassVisitor extends DepthFirstSearch.Handler {
      public final Dependency root;
      public final Set result;
      public final Function1 transform;

      public SuperClassVisitor( Dependency root, Set result, Function1 transform ) {
          this.root = root;
          this.result = result;
          this.transform = transform;
      }

      // Collects from the first matching scope on each path and does not descend below it.
      public boolean visitSupertype(Dependency klass) {
        klass.getClass();
        // The starting class's own scope is never collected; returning true lets the search go on
        // to its supertypes.
        if (klass == root) {
          return true;
        } else {
          Source2 scope = klass.getStaticScope();
          scope.getClass();
          if (scope instanceof AbstractTabsFeedModel) {
            result.addAll( (Collection) transform.invoke(scope) );
            return false;
          } else {
            return true;
          }
        }
      }

      public void onFinished() {
      }

      @Override
      public Object visitResult() {
        onFinished();
        return Unit.INSTANCE;
      }

      @Override
      public boolean visit(Object o) {
        return visitSupertype((Dependency)o);
      }
  }

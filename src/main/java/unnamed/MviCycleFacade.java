/*
 * Connects one intent host to the Android view system and to a Lifecycle. createView builds the
 * view from the host kind: an inflated view binding for an MviIntentHub, or a Compose view for a
 * ComposeHost. bindView instead attaches a binding that already exists. Both paths register the
 * same three observers on the lifecycle. dispatchIntent forwards intents to the relay observer.
 * The shorter constructor builds the MviStateObserver from a state handler and a state context.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class MviCycleFacade {
   public final IntentSource cycleHost;
   public final LifecycleRelayObserver cycleObserver;
   public final VisibilityEventSource lifecycleTracker;
   public final MviStateObserver stateObserver;

   public MviCycleFacade(IntentSource cycleHost, StateHandler stateHandler, LifecycleRelayObserver cycleObserver, VisibilityEventSource lifecycleTracker, StateContext stateContext) {
      this(cycleHost, cycleObserver, lifecycleTracker, new MviStateObserver(stateHandler, stateContext));
   }

   /**
    * Composable body for a ComposeHost. With (changed & 3) equal to 2, the first argument is false
    * and Composer.shouldExecute decides from the low bit, possibly skipping the group. Trace
    * events bracket the render call only while a trace is active.
    */
   public static final Unit renderMviCycle(final MviCycleFacade facade, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1681100318, changed, -1, "com.evtetec.mvi.AndroidMviCycleFacade.initializeMviCycle.<anonymous>.<anonymous> (AndroidMviCycleFacade.kt:49)");
         }

         ((ComposeHost)facade.cycleHost).render(composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * intent.getClass() throws NullPointerException for a null intent before anything is
    * dispatched.
    */
   public final void dispatchIntent(MviAction intent) {
      intent.getClass();
      this.cycleObserver.dispatch(intent);
   }

   /**
    * Returns the hosted view, or throws IllegalStateException when the factory host does not
    * supply the kind of view the cycle host needs, for example a ComposeHost paired with a host
    * that yields no ViewFactory.
    */
   public final View createView(LifecycleViewFactoryHost viewFactoryHost) {
      viewFactoryHost.getClass();
      View hostedView = null;
      if (this.cycleHost instanceof MviIntentHub) {
         // A null from CastUtil.safeCast leaves hostedView null, which ends in the
         // IllegalStateException below.
         LifecycleViewFactoryHost.BindingFactory bindingFactory = (LifecycleViewFactoryHost.BindingFactory)CastUtil.safeCast(viewFactoryHost, KClassReflection.getKotlinClass(LifecycleViewFactoryHost.BindingFactory.class));
         if (bindingFactory != null) {
            // The binding is stored on the hub before its root becomes the result, so the hub
            // holds it by the time the view is returned.
            ViewBinding binding = bindingFactory.createBinding(((MviIntentHub)this.cycleHost).getInflater(), ((MviIntentHub)this.cycleHost).getContainer());
            ((MviIntentHub)this.cycleHost).setBinding(binding);
            hostedView = binding.getRoot();
         }
      } else {
         if (!(this.cycleHost instanceof ComposeHost)) {
            // Only MviIntentHub and ComposeHost are handled. For any other kind, Unreachable.fail
            // runs and null is returned without registering observers.
            Unreachable.fail();
            return null;
         }

         LifecycleViewFactoryHost.ViewFactory viewFactory = (LifecycleViewFactoryHost.ViewFactory)CastUtil.safeCast(viewFactoryHost, KClassReflection.getKotlinClass(LifecycleViewFactoryHost.ViewFactory.class));
         if (viewFactory != null) {
            // The composable lambda uses key 1681100318, the same key traced in renderMviCycle,
            // and captures this facade so rendering goes through the host's render.
            hostedView = viewFactory.createView(true, ComposableLambdaKt.composableLambdaInstance(1681100318, true, (Function2) (composer, changed) -> renderMviCycle(this, (Composer) composer, (Integer) changed)));
         }
      }

      // Observers are added only after a view exists, in a fixed order: relay observer, visibility
      // tracker, then state observer.
      if (hostedView != null) {
         Lifecycle lifecycle = viewFactoryHost.getLifecycle();
         lifecycle.addObserver(this.cycleObserver);
         lifecycle.addObserver(this.lifecycleTracker);
         lifecycle.addObserver(this.stateObserver);
         return hostedView;
      } else {
         // Builds a message of the form "<host class> cannot host view of type=<cycle host
         // class>."
         KClass hostClass = KClassReflection.getKotlinClass(viewFactoryHost.getClass());
         KClass cycleHostClass = KClassReflection.getKotlinClass(this.cycleHost.getClass());
         StringBuilder message = new StringBuilder();
         message.append(hostClass);
         message.append(" cannot host view of type=");
         message.append(cycleHostClass);
         message.append(".");
         throw new IllegalStateException(message.toString().toString());
      }
   }

   /**
    * Attaches an externally inflated binding. Only an MviIntentHub can accept one; for other hosts
    * Preconditions6.fail is called with "Failed requirement." and no observers are registered.
    */
   public final void bindView(ViewBinding binding, Lifecycle lifecycle) {
      binding.getClass();
      lifecycle.getClass();
      if (this.cycleHost instanceof MviIntentHub) {
         ((MviIntentHub)this.cycleHost).setBinding(binding);
         lifecycle.addObserver(this.cycleObserver);
         lifecycle.addObserver(this.lifecycleTracker);
         lifecycle.addObserver(this.stateObserver);
      } else {
         Preconditions6.fail("Failed requirement.");
      }
   }

   /**
    * Primary constructor. Each getClass() call throws NullPointerException for a null argument
    * before any field is assigned.
    */
   public MviCycleFacade(IntentSource cycleHost, LifecycleRelayObserver cycleObserver, VisibilityEventSource lifecycleTracker, MviStateObserver stateObserver) {
      cycleHost.getClass();
      cycleObserver.getClass();
      lifecycleTracker.getClass();
      stateObserver.getClass();
      this.cycleHost = cycleHost;
      this.cycleObserver = cycleObserver;
      this.lifecycleTracker = lifecycleTracker;
      this.stateObserver = stateObserver;
   }
}

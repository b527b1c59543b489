/*
 * Static entry points for Kotlin flow operations, each forwarding its arguments unchanged to one
 * helper class such as FlowTransforms, FlowCombinators, SharedFlows, FlowSequencing or
 * FlowBuffering, and returning that helper's result. No method keeps state, checks arguments or
 * adds behaviour, so null, cancellation and threading behaviour is the helper's. Methods taking a
 * Continuation and returning Object follow Kotlin's calling shape for suspending functions;
 * whatever the helper returns, including a suspension signal, comes back as is.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class kxa {
   /**
    * The returned Job is the caller's handle on work launched in scope; cancelling it cancels that
    * work.
    */
   public static final Job A(Flow flow, CoroutineScope scope) {
      return FlowCollectors.launchCollection(flow, scope);
   }

   /**
    * B, F, G, P, n and q all take a Flow and a Function2 and return a Flow, so calling the wrong
    * letter still compiles; check the helper each one targets.
    */
   public static final Flow B(Flow flow, Function2 function) {
      return FlowTransforms.transform(flow, function);
   }

   public static final Flow C(Iterable iterable) {
      return FlowTransforms.fromIterable(iterable);
   }

   /**
    * Varargs, so any number of flows can be passed, including none; the array goes to the helper
    * as passed.
    */
   public static final Flow D(Flow... flows) {
      return FlowTransforms.merge(flows);
   }

   /**
    * E, R and f share the signature Flow plus Function3, so the same care about choosing the right
    * letter applies.
    */
   public static final Flow E(Flow flow, Function3 function) {
      return FlowCombinators.combine(flow, function);
   }

   public static final Flow F(Flow flow, Function2 function) {
      return FlowOperators.map(flow, function);
   }

   public static final Flow G(Flow flow, Function2 function) {
      return FlowCombinators.flatMap(flow, function);
   }

   public static final SharedFlow H(SharedFlow flow, Function2 function) {
      return SharedFlows.transform(flow, function);
   }

   public static final ReceiveChannel I(Flow flow, CoroutineScope scope) {
      return ChannelFlows.produceIn(flow, scope);
   }

   public static final Flow J(Flow flow, long l, Function2 function) {
      return FlowSequencing.timeout(flow, l, function);
   }

   /**
    * Same arguments as J plus mask and marker, all handed unchanged to the helper's Default
    * variant.
    */
   public static Flow K(Flow flow, long l, Function2 function, int mask, Object marker) {
      return FlowSequencing.timeoutDefault(flow, l, function, mask, marker);
   }

   public static final Flow L(Flow flow, Function4 function) {
      return FlowSequencing.zip(flow, function);
   }

   public static final SharedFlow M(Flow flow, CoroutineScope scope, ool policy, int i) {
      return SharedFlows.share(flow, scope, policy, i);
   }

   public static final StateFlow N(Flow flow, CoroutineScope scope, ool policy, Object o) {
      return SharedFlows.state(flow, scope, policy, o);
   }

   /**
    * O and p both take a Flow and an int and go to take and drop; swapping them compiles without
    * error.
    */
   public static final Flow O(Flow flow, int i) {
      return FlowFilters.take(flow, i);
   }

   public static final Flow P(Flow flow, Function2 function) {
      return FlowFilters.takeWhile(flow, function);
   }

   /**
    * Q and l both take a Flow and a long, going to sample and delay; swapping them compiles
    * without error.
    */
   public static final Flow Q(Flow flow, long l) {
      return FlowTiming.sample(flow, l);
   }

   public static final Flow R(Flow flow, Function3 function) {
      return FlowTransforms.transformIndexed(flow, function);
   }

   /**
    * The result is typed as SharedFlow, which has no emit method, so holders of it cannot emit
    * through that type.
    */
   public static final SharedFlow a(MutableSharedFlow flow) {
      return SharedFlows.asSharedFlow(flow);
   }

   /**
    * Likewise typed as the read-only StateFlow, whose value cannot be set through that type.
    */
   public static final StateFlow b(MutableStateFlow flow) {
      return SharedFlows.asStateFlow(flow);
   }

   public static final Flow c(Flow flow, int i, jy3 mode) {
      return FlowBuffering.buffer(flow, i, mode);
   }

   /**
    * Same arguments as c plus mask and marker, all handed unchanged to the helper's Default
    * variant.
    */
   public static Flow d(Flow flow, int i, jy3 mode, int mask, Object marker) {
      return FlowBuffering.bufferDefault(flow, i, mode, mask, marker);
   }

   public static final Flow e(Function2 function) {
      return FlowFactories.channelFlow(function);
   }

   public static final Flow f(Flow flow, Function3 function) {
      return FlowSequencing.scan(flow, function);
   }

   public static final Object g(Flow flow, FlowCollector collector, Continuation continuation) {
      return FlowSequencing.emitAll(flow, collector, continuation);
   }

   public static final Object h(Flow flow, Continuation continuation) {
      return FlowCollectors.collectAll(flow, continuation);
   }

   public static final Object i(Flow flow, Function2 function, Continuation continuation) {
      return FlowCollectors.collectMapped(flow, function, continuation);
   }

   public static final Flow j(Flow flow) {
      return FlowBuffering.distinct(flow);
   }

   public static final Flow k(ReceiveChannel channel) {
      return ChannelFlows.receiveAsFlow(channel);
   }

   public static final Flow l(Flow flow, long l) {
      return FlowTiming.delay(flow, l);
   }

   public static final Flow m(Flow flow) {
      return FlowControl.cancellable(flow);
   }

   public static final Flow n(Flow flow, Function2 function) {
      return FlowControl.onEach(flow, function);
   }

   public static final Flow o(Flow flow, Function1 function) {
      return FlowControl.catchErrors(flow, function);
   }

   public static final Flow p(Flow flow, int i) {
      return FlowFilters.drop(flow, i);
   }

   public static final Flow q(Flow flow, Function2 function) {
      return FlowFilters.filter(flow, function);
   }

   public static final Object r(FlowCollector collector, ReceiveChannel channel, Continuation continuation) {
      return ChannelFlows.sendAll(collector, channel, continuation);
   }

   /**
    * Argument order differs from g: s takes the collector first and the flow second.
    */
   public static final Object s(FlowCollector collector, Flow flow, Continuation continuation) {
      return FlowCollectors.collectInto(collector, flow, continuation);
   }

   /**
    * Unlike r and s, t returns nothing and takes no Continuation.
    */
   public static final void t(FlowCollector collector) {
      FlowCombinators.close(collector);
   }

   public static final Flow u(Flow flow) {
      return FlowOperators.conflate(flow);
   }

   public static final Object v(Flow flow, Continuation continuation) {
      return FlowReducers.toList(flow, continuation);
   }

   public static final Object w(Flow flow, Function2 function, Continuation continuation) {
      return FlowReducers.collectLatest(flow, function, continuation);
   }

   public static final Flow x(Function2 function) {
      return FlowFactories.builder(function);
   }

   /**
    * Takes one Object, not varargs, so an array passed here arrives as one value rather than being
    * spread.
    */
   public static final Flow y(Object o) {
      return FlowFactories.flowOf(o);
   }

   public static final Flow z(Flow flow, CoroutineContext context) {
      return FlowBuffering.flowOn(flow, context);
   }
}

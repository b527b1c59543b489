/*
 * Route definition bound to a RouteScope. Its default arguments come from RouteDefaults, and
 * create casts its input to RouteArguments and builds a RouteModel from it. The nested Delegate
 * wraps a NodeRelay. dispatchNode and forwardNode send query nodes straight to that relay. Most
 * other methods, including registerHandler, registerHandlers and getRouteScope, are handed to the
 * DefaultImpls of RouteDelegate, ContentHandler or ContentBinder, with the delegate itself as
 * receiver. newInstance yields a fresh Delegate over a new NodeRelay.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopedRoute extends ScopedRouteBase {

   public final RouteScope scope;

   public ScopedRoute(RouteScope scope) {
      // The superclass receives null. The scope is kept in this class's own field and returned by
      // getScope.
      super(null);
      scope.getClass();
      this.scope = scope;
   }

   @Override
   public RouteScope getScope() {
      return this.scope;
   }

   @Override
   public RouteArguments getDefaultArguments() {
      return RouteDefaults.create();
   }

   @Override
   public Object create(RouteInput parent) {
      // An input that is not a RouteArguments fails with a ClassCastException here.
      return createModel((RouteArguments)parent);
   }

   public RouteModel createModel(RouteArguments arguments) {
      // Rejects null arguments before the model is built.
      arguments.getClass();
      return new RouteModel(arguments);
   }

   public static final class Delegate implements RouteDelegate, ContentHandler, ContentBinder, RouteNavigation.Listener {

      /**
       * Relay that receives query nodes, exposed through getRelay.
       */
      public final NodeRelay delegate;

      public Delegate(NodeRelay delegate) {
         delegate.getClass();
         this.delegate = delegate;
      }

      public void onItemBound(ContentItem expected) {
         ContentBinder.DefaultImpls.onItemBound(this, expected);
      }

      public void dispatchNode(QueryNode node) {
         node.getClass();
         // Goes through getRelay rather than the field, so both node paths use the same accessor.
         this.getRelay().dispatch(node);
      }

      public void navigateTo(RouteTarget next) {
         ContentHandler.DefaultImpls.navigateTo(this, next);
      }

      public void onItemUnbound(ContentItem expected) {
         ContentBinder.DefaultImpls.onItemUnbound(this, expected);
      }

      public void updateText(String newValue) {
         RouteDelegate.DefaultImpls.updateText(this, newValue);
      }

      public void handleNode(QueryNode node) {
         ContentHandler.DefaultImpls.handleNode(this, node);
      }

      public void onRangeChanged(int expected, int actual) {
         ContentHandler.DefaultImpls.onRangeChanged(this, expected, actual);
      }

      /**
       * Same path as dispatchNode: a null node is rejected, then the node goes to the relay.
       */
      public void forwardNode(QueryNode node) {
         node.getClass();
         this.getRelay().dispatch(node);
      }

      public void onItemShown(ContentItem expectedFile) {
         ContentHandler.DefaultImpls.onItemShown(this, expectedFile);
      }

      public void onItemRefreshed(ContentItem actualFile) {
         ContentBinder.DefaultImpls.onItemRefreshed(this, actualFile);
      }

      public void onItemClicked(ContentItem newValue) {
         ContentHandler.DefaultImpls.onItemClicked(this, newValue);
      }

      public void onItemSelected(ContentItem expectedFile) {
         ContentHandler.DefaultImpls.onItemSelected(this, expectedFile);
      }

      public void onItemExpanded(ContentItem expected) {
         ContentHandler.DefaultImpls.onItemExpanded(this, expected);
      }

      public void onItemHidden(ContentItem actual) {
         ContentHandler.DefaultImpls.onItemHidden(this, actual);
      }

      public NodeRelay getRelay() {
         return this.delegate;
      }

      public void registerHandler(String path, Function1 invoker) {
         RouteDelegate.DefaultImpls.registerHandler(this, path, invoker);
      }

      public void onItemLongClicked(ContentItem name) {
         ContentHandler.DefaultImpls.onItemLongClicked(this, name);
      }

      public void registerHandlers(Function1[] callback, Function1 transform) {
         RouteDelegate.DefaultImpls.registerHandlers(this, callback, transform);
      }

      public void attachSink(ContentSink objectSink) {
         ContentHandler.DefaultImpls.attachSink(this, objectSink);
      }

      public void onPageChanged(int newValue) {
         ContentHandler.DefaultImpls.onPageChanged(this, newValue);
      }

      /**
       * The scope comes from the RouteDelegate default implementation, not from the ScopedRoute
       * that owns a scope field.
       */
      public RouteScope getRouteScope() {
         return RouteDelegate.DefaultImpls.getRouteScope(this);
      }

      public void scrollTo(ContentPosition position) {
         ContentHandler.DefaultImpls.scrollTo(this, position);
      }

      public void acceptNode(QueryNode value) {
         ContentHandler.DefaultImpls.acceptNode(this, value);
      }

      public void openTarget(RouteTarget dependentClass) {
         ContentBinder.DefaultImpls.openTarget(this, dependentClass);
      }

      /**
       * Each call creates a new relay, so the new delegate shares no relay state with this one.
       */
      @Override
      public ScopedRoute.Delegate newInstance() {
         return new ScopedRoute.Delegate(new NodeRelay());
      }

   }
}

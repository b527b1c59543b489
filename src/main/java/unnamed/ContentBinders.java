/*
 * Turns a list of feed leads into binders for a reactive list adapter. resolveAll asks the catalog
 * to build a component for each lead and skips any lead whose build throws or returns null. For
 * each component, resolve picks a binder by the class of its model type. Ten group and element
 * types get BinderFactory.create with a matching BinderSpec subtype, eleven element types get the
 * factory's default binder, and every other type goes to the caller's resolver. Any null the
 * resolver returns is dropped, so the output can be shorter than the input.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class ContentBinders {
   /**
    * Each spec factory wraps the holder it is given in one BinderSpec subtype; the xxxBinder
    * methods pass these factories to BinderFactory.create as lambdas, which are invoked with a
    * BinderHolder.
    */
   public static BinderSpec placeholderSpec(BinderHolder holder) {
      return new BinderSpec.Placeholder(holder);
   }

   public static BinderSpec titleSpec(BinderHolder holder) {
      return new BinderSpec.Title(holder);
   }

   /**
    * Reorders arguments so the sequence lambda in resolveAll can call resolve with the component
    * first.
    */
   public static KeyedSource bindComponent(ReactiveListAdapter adapter, Function1 resolver, ComponentCatalogItem component) {
      return resolve(component, adapter, resolver);
   }

   /**
    * Fallback resolver used by resolveAll$default: it returns null for every component, so types
    * that resolve does not list are filtered out.
    */
   public static KeyedSource defaultFallback(ComponentCatalogItem component) {
      return null;
   }

   public static BinderSpec groupSpec(BinderHolder holder) {
      return new BinderSpec.Group(holder);
   }

   public static BinderSpec clusterSpec(BinderHolder holder) {
      return new BinderSpec.Cluster(holder);
   }

   public static BinderSpec groupPlaceholderSpec(BinderHolder holder) {
      return new BinderSpec.GroupPlaceholder(holder);
   }

   public static BinderSpec condensedSpec(BinderHolder holder) {
      return new BinderSpec.Condensed(holder);
   }

   public static BinderSpec regularCardSpec(BinderHolder holder) {
      return new BinderSpec.RegularCard(holder);
   }

   public static BinderSpec errorGroupSpec(BinderHolder holder) {
      return new BinderSpec.ErrorGroup(holder);
   }

   public static BinderSpec enhancedSpec(BinderHolder holder) {
      return new BinderSpec.Enhanced(holder);
   }

   public static BinderSpec bodySpec(BinderHolder holder) {
      return new BinderSpec.Body(holder);
   }

   // Returns null when the catalog fails to build a component for the item.
   public static ComponentCatalogItem tryBuildComponent(ComponentCatalog catalog, FeedLead item) {
      try {
         return catalog.build(item);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Sequence steps run lazily, one lead at a time, and toList forces them in input order.
    * Example: for three leads where one build throws and one has an unlisted type under
    * defaultFallback, the result holds one binder.
    */
   public static final List resolveAll(List leads, ReactiveListAdapter adapter, ComponentCatalog catalog, Function1 resolver) {
      Sequence all = CollectionsKt.asSequence((Iterable)leads);
      // mapNotNull drops both builds that threw, which tryBuildComponent turns into null, and
      // builds that returned null.
      Sequence built = SequencesKt.mapNotNull(all, value -> tryBuildComponent(catalog, (FeedLead) value));
      // filterNotNull removes the nulls that come only from the resolver branch of resolve.
      Sequence resolved = SequencesKt.filterNotNull(
            SequencesKt.map(built, value -> bindComponent(adapter, resolver, (ComponentCatalogItem) value)));
      return SequencesKt.toList(resolved);
   }

   /**
    * When bit 8 is set in mask, defaultFallback replaces resolver even if a resolver was passed;
    * no other bit and no marker value changes the call.
    */
   public static List resolveAll$default(List leads, ReactiveListAdapter adapter, ComponentCatalog catalog, Function1 resolver, int mask, Object marker) {
      return resolveAll(leads, adapter, catalog,
            (mask & 8) != 0 ? (value -> defaultFallback((ComponentCatalogItem) value)) : resolver);
   }

   /**
    * Same pattern as the other xxxBinder methods: the factory gets the component, the adapter and
    * a lambda that builds the matching spec from a holder.
    */
   public static final KeyedSource bodyBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> bodySpec((BinderHolder) value));
   }

   public static final KeyedSource condensedBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> condensedSpec((BinderHolder) value));
   }

   public static final KeyedSource enhancedBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> enhancedSpec((BinderHolder) value));
   }

   public static final KeyedSource groupBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> groupSpec((BinderHolder) value));
   }

   public static final KeyedSource errorGroupBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> errorGroupSpec((BinderHolder) value));
   }

   public static final KeyedSource groupPlaceholderBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> groupPlaceholderSpec((BinderHolder) value));
   }

   public static final KeyedSource clusterBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> clusterSpec((BinderHolder) value));
   }

   public static final KeyedSource resolve(ComponentCatalogItem component, ReactiveListAdapter adapter, Function1 resolver) {
      // resolve reads the model type through getData().getModel(), so a component without data or
      // a model fails here before any branch is tried.
      Class itemType = component.getData().getModel().getType();
      KeyedSource binder;
      // Branches are tested top to bottom and the first matching class wins; the first ten
      // branches each map to their own spec binder.
      if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.Condensed.class)) {
         binder = condensedBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.RegularCard.class)) {
         binder = regularCardBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.Enhanced.class)) {
         binder = enhancedBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.Group.class)) {
         binder = groupBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.GroupPlaceholder.class)) {
         binder = groupPlaceholderBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup.class)) {
         binder = errorGroupBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.GroupItem.Placeholder2.class)) {
         binder = placeholderBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Title2.class)) {
         binder = titleBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Body2.class)) {
         binder = bodyBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.ClusterContainer.class)) {
         binder = clusterBinder(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.EmptyComponent2.class)) {
         // From here through Heading2, eleven element types share BinderFactory.createDefault
         // instead of a spec.
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.WebView2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Image2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Photo2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.DekComponent2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Note2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.PullQuote2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.DateComponent2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Byline2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.AdSlotCard.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else if (ObjectEquality.areEqual(itemType, AdaptiveCardModel.Element2.Heading2.class)) {
         binder = BinderFactory.createDefault(component, adapter);
      } else {
         // Only types with no branch above reach the resolver, and its result may be null, which
         // resolveAll then filters out.
         binder = (KeyedSource)resolver.invoke(component);
      }

      return binder;
   }

   public static final KeyedSource placeholderBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> placeholderSpec((BinderHolder) value));
   }

   public static final KeyedSource regularCardBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> regularCardSpec((BinderHolder) value));
   }

   public static final KeyedSource titleBinder(ComponentCatalogItem component, ReactiveListAdapter adapter) {
      return BinderFactory.create(component, adapter, value -> titleSpec((BinderHolder) value));
   }
}

/*
 * Supplies the list of request preparers by calling provideRequestPreparers on a
 * GraphQlRequestPreparerModule instance with a resolved PlatformIdHeaderPreparer. Unlike the other
 * factories, it holds the module object itself, so create() needs that module instance as well as
 * the provider.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.edge.request.RequestPreparer;
import com.jalnovo.sdk.internal.graphql.requestPreparer.PlatformIdHeaderPreparer;

import java.util.List;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class GraphQlRequestPreparerModule_ProvideRequestPreparersFactory implements Factory2 {
  private final GraphQlRequestPreparerModule module;

  private final Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider;

  public GraphQlRequestPreparerModule_ProvideRequestPreparersFactory(
      GraphQlRequestPreparerModule module,
      Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider) {
    this.module = module;
    this.platformIdHeaderPreparerProvider = platformIdHeaderPreparerProvider;
  }

  @Override
  public List<RequestPreparer> get() {
    return provideRequestPreparers(module, platformIdHeaderPreparerProvider.get());
  }

  public static GraphQlRequestPreparerModule_ProvideRequestPreparersFactory create(
      GraphQlRequestPreparerModule module,
      Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider) {
    return new GraphQlRequestPreparerModule_ProvideRequestPreparersFactory(module, platformIdHeaderPreparerProvider);
  }

  public static List<RequestPreparer> provideRequestPreparers(
      GraphQlRequestPreparerModule instance,
      PlatformIdHeaderPreparer platformIdHeaderPreparerProvider) {
    // The module's result is passed through checkNotNullFromProvides and then cast to a raw List,
    // so this cast does not check the element type at runtime.
    return (List) Preconditions3.checkNotNullFromProvides(instance.provideRequestPreparers(platformIdHeaderPreparerProvider));
  }
}

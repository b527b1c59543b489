/*
 * Each static method sets one injected field of a GraphQlPlugin by plain assignment, so the
 * injection graph can fill a plugin it did not create; nothing here checks for null.
 */
package com.jalnovo.sdk.graphql;

import com.jalnovo.sdk.content.GraphQlConverterProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;

/**
 * Sets the injected fields of a {@link GraphQlPlugin}.
 */
public final class GraphQlPlugin_MembersInjector {
  /**
   * The class only holds static methods, so it is never instantiated.
   */
  private GraphQlPlugin_MembersInjector() {
  }

  public static void injectApi(GraphQlPlugin instance, GraphQlApi api) {
    instance.api = api;
  }

  public static void injectConverterProvider(GraphQlPlugin instance,
      GraphQlConverterProvider converterProvider) {
    instance.converterProvider = converterProvider;
  }

  public static void injectScalarTypeProvider(GraphQlPlugin instance,
      CustomScalarTypeAdapterProvider scalarTypeProvider) {
    instance.scalarTypeProvider = scalarTypeProvider;
  }
}

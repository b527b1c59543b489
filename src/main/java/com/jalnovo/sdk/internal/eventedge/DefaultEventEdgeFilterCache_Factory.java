package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings;

import javax.inject.Provider;

import unnamed.InjectionFactory;

/**
 * Builds a new DefaultEventEdgeFilterCache on each get(), resolving the URN type mappings each
 * time. Whether two caches share mappings depends on that provider, not on this class.
 */
public final class DefaultEventEdgeFilterCache_Factory implements InjectionFactory {
  private final Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider;

  public DefaultEventEdgeFilterCache_Factory(
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    this.internalUrnTypeMappingsProvider = internalUrnTypeMappingsProvider;
  }

  @Override
  public DefaultEventEdgeFilterCache get() {
    return newInstance(internalUrnTypeMappingsProvider.get());
  }

  public static DefaultEventEdgeFilterCache_Factory create(
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    return new DefaultEventEdgeFilterCache_Factory(internalUrnTypeMappingsProvider);
  }

  public static DefaultEventEdgeFilterCache newInstance(
      InternalUrnTypeMappings internalUrnTypeMappings) {
    return new DefaultEventEdgeFilterCache(internalUrnTypeMappings);
  }
}

/*
 * Builds PlayerEventListenerState objects on demand: the constructor stores a Provider of
 * PlayerProvider, and each get() call asks that provider for a value and hands it to the static
 * newInstance, which calls the constructor.
 */
package com.evtetec.dmp.media3.listeners;

import com.evtetec.dmp.media3.PlayerProvider;

import javax.inject.Provider;

import unnamed.Factory2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerEventListenerState_Factory implements Factory2 {
  private final Provider<PlayerProvider> playerProvider;

  public PlayerEventListenerState_Factory(Provider<PlayerProvider> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerEventListenerState get() {
    // Each call does a fresh provider lookup and builds a new instance; nothing is cached here.
    return newInstance(playerProvider.get());
  }

  public static PlayerEventListenerState_Factory create(Provider<PlayerProvider> playerProvider) {
    return new PlayerEventListenerState_Factory(playerProvider);
  }

  public static PlayerEventListenerState newInstance(PlayerProvider playerProvider) {
    return new PlayerEventListenerState(playerProvider);
  }
}

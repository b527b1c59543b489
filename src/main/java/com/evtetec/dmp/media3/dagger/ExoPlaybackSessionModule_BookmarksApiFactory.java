/*
 * Supplies a BookmarksApi from ExoPlaybackSessionModule, and get and the static bookmarksApi share
 * one path into the module.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.bookmarks.BookmarksApi;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_BookmarksApiFactory implements Factory2<BookmarksApi> {
  /**
   * Set once in the constructor and never reassigned, so a factory stays tied to one module.
   */
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_BookmarksApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public BookmarksApi get() {
    // Each call reaches the module anew, with nothing kept in between.
    return bookmarksApi(module);
  }

  public static ExoPlaybackSessionModule_BookmarksApiFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_BookmarksApiFactory(module);
  }

  public static BookmarksApi bookmarksApi(ExoPlaybackSessionModule instance) {
    // The module's value passes Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.bookmarksApi());
  }
}

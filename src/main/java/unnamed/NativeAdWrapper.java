/*
 * Wraps a remote native-ad delegate. The constructor reads the images, icons, main image and media
 * content across the binder once. The getters for id, title, renderer and extras call the delegate
 * again on each request. Every remote call catches RemoteException, logs it and falls back to null
 * or a shorter list, so that exception never escapes this class.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeAdWrapper extends AdSlot {
   public final NativeAdDelegate delegate;
   public final NativeImage mainImage;
   public final AdSlot.Builder mediaContent;
   public final List images = new ArrayList();
   public final List icons = new ArrayList();

   public NativeAdWrapper(NativeAdDelegate adDelegate) {
      this.delegate = adDelegate;
      AdSlotBuilderImpl builder = null;

      AdHandle handle;
      // If getImages throws, the block is left before any image is added, so images stays empty.
      readImages: {
         List imageBinders;
         try {
            imageBinders = adDelegate.getImages();
         } catch (RemoteException e) {
            Logger9.e("", e);
            break readImages;
         }

         if (imageBinders != null) {
            Iterator imageIterator = imageBinders.iterator();

            while(true) {
               if (!imageIterator.hasNext()) {
                  break readImages;
               }

               Object imageBinder = imageIterator.next();
               // Entries that are not binders, and binders that asInterface turns into null, are
               // skipped. For example, three entries with one non-binder give two images.
               if (imageBinder instanceof IBinder) {
                  handle = NativeAdImageStub.asInterface((IBinder) imageBinder);
               } else {
                  handle = null;
               }
               if (handle != null) {
                  this.images.add(new NativeImage(handle));
               }
            }
         }
      }

      readIcons: {
         List iconBinders;
         try {
            iconBinders = adDelegate.getIcons();
         } catch (RemoteException e) {
            Logger9.e("", e);
            break readIcons;
         }

         if (iconBinders != null) {
            Iterator iconIterator = iconBinders.iterator();

            while(true) {
               if (!iconIterator.hasNext()) {
                  break readIcons;
               }

               Object iconBinder = iconIterator.next();
               IdentifierProvider identifierProvider;
               // Icons are filtered the same way as images, and each one is wrapped in an
               // IdentifierProviderWrapper.
               if (iconBinder instanceof IBinder) {
                  identifierProvider = IdentifierProviderStub.asInterface((IBinder) iconBinder);
               } else {
                  identifierProvider = null;
               }
               if (identifierProvider != null) {
                  this.icons.add(new IdentifierProviderWrapper(identifierProvider));
               }
            }
         }
      }

      // handle is reused from the image loop but is assigned on every path here, so an old image
      // handle never becomes mainImage.
      try {
         handle = adDelegate.getMainImage();
      } catch (RemoteException e) {
         Logger9.e("", e);
         handle = null;
      }

      if (handle != null) {
         this.mainImage = new NativeImage(handle);
      } else {
         this.mainImage = null;
      }

      try {
         // mediaContent stays null when the delegate reports no media content or the call throws.
         if (adDelegate.getMediaContent() != null) {
            builder = new AdSlotBuilderImpl(adDelegate.getMediaContent());
         }
      } catch (RemoteException e) {
         Logger9.e("", e);
      }

      this.mediaContent = builder;
   }

   @Override
   public final String getId() {
      String id;
      try {
         // Not cached: each call asks the delegate again and returns null if the remote call
         // throws.
         id = this.delegate.getId();
      } catch (RemoteException e) {
         Logger9.e("", e);
         id = null;
      }

      return id;
   }

   @Override
   public final String getTitle() {
      String title;
      try {
         title = this.delegate.getTitle();
      } catch (RemoteException e) {
         Logger9.e("", e);
         title = null;
      }

      return title;
   }

   @Override
   public final Renderer getRenderer() {
      RendererHandle rendererHandle;
      try {
         rendererHandle = this.delegate.getRenderer();
      } catch (RemoteException e) {
         Logger9.e("", e);
         rendererHandle = null;
      }

      // Renderer.of receives null when the remote call fails.
      return Renderer.of(rendererHandle);
   }

   @Override
   public final Object getExtras() {
      Object extras;
      try {
         extras = this.delegate.getExtras();
      } catch (RemoteException e) {
         Logger9.e("", e);
         extras = null;
      }

      return extras;
   }
}

/*
 * Loads image data from a local File. FileLoader turns each file into a LoadData pair of a cache
 * key and a FileFetcher. The FileFetcher opens the file through a pluggable FileOpener when
 * loading is requested and closes what it opened on cleanup. Two factory subclasses supply openers
 * for InputStream and ParcelFileDescriptor, and FileOpenerFactory shares one opener across every
 * loader it creates.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader implements DataLoader {
   /**
    * Decides what type the file is opened as and how it is closed. It is passed to every fetcher
    * this loader creates.
    */
   public final FileLoader.FileOpener opener;

   public FileLoader(FileLoader.FileOpener opener) {
      this.opener = opener;
   }

   @Override
   public boolean handles(Object model) {
      // The model is cast to File, so a non-File model throws ClassCastException. handlesFile
      // accepts any file.
      return this.handlesFile((File)model);
   }

   @Override
   public DataLoader.LoadData buildLoadData(Object model, int width, int height, Options2 options) {
      return this.buildFileLoadData((File)model, width, height, options);
   }

   public DataLoader.LoadData buildFileLoadData(File file, int width, int height, Options2 options) {
      // Width, height and options are ignored. The cache key depends only on the file, so one file
      // gives the same key at any size.
      return new DataLoader.LoadData(new CacheKey(file), new FileLoader.FileFetcher(file, this.opener));
   }

   public boolean handlesFile(File file) {
      return true;
   }

   /**
    * open and close must agree on the data type reported by getDataClass, because cleanup passes
    * back exactly the object open returned.
    */
   public interface FileOpener {
      Class getDataClass();

      void close(Object data) throws IOException;

      Object open(File file) throws FileNotFoundException;
   }

   public static final class FileFetcher implements ImageFetcher {
      public final File file;
      public final FileLoader.FileOpener opener;
      /**
       * Set by loadData once the open succeeds, and stays null after a failed open, so cleanup has
       * nothing to close.
       */
      public Object data;

      public FileFetcher(File file, FileLoader.FileOpener opener) {
         this.file = file;
         this.opener = opener;
      }

      @Override
      public Class getDataClass() {
         return this.opener.getDataClass();
      }

      @Override
      public void cleanup() {
         // The opened data is read once into a local before the null check. Close failures are
         // swallowed so that cleanup cannot throw.
         Object current = this.data;
         if (current != null) {
            try {
               this.opener.close(current);
            } catch (IOException ignored) {
            }
         }

      }

      /**
       * Does nothing, because loadData opens the file synchronously and leaves no pending work to
       * interrupt.
       */
      @Override
      public void cancel() {
      }

      @Override
      public void loadData(RequestContext2 priority, ImageFetcher.FetcherCallback callback) {
         try {
            // The data is stored before the callback runs, so cleanup can still close it even if
            // the consumer keeps no reference.
            Object opened = this.opener.open(this.file);
            this.data = opened;
            callback.onDataReady(opened);
         } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, so the stack trace is written only when debug logging is
            // enabled for this tag. The failure is reported to the callback either way.
            if (Log.isLoggable("FileLoader", 3)) {
               Log.d("FileLoader", "Failed to open file", e);
            }

            callback.onLoadFailed(e);
         }

      }

      @Override
      public FetchDataSource getDataSource() {
         return FetchDataSource.LOCAL;
      }
   }

   public static class InputStreamFactory extends FileOpenerFactory {
      public InputStreamFactory() {
         super(new FileLoader.FileOpener() {
            @Override
            public Class getDataClass() {
               return InputStream.class;
            }

            // A typed helper that the Object overload below delegates to after its cast.
            public void close(InputStream stream) throws IOException {
               stream.close();
            }

            @Override
            public InputStream open(File file) throws FileNotFoundException {
               return new FileInputStream(file);
            }

            // The interface method receives Object, so it casts back to InputStream. Any other
            // type throws ClassCastException.
            @Override
            public void close(Object data) throws IOException {
               this.close((InputStream)data);
            }
         });
      }
   }

   public static class ParcelFileDescriptorFactory extends FileOpenerFactory {
      public ParcelFileDescriptorFactory() {
         super(new FileLoader.FileOpener() {
            @Override
            public Class getDataClass() {
               return ParcelFileDescriptor.class;
            }

            public void close(ParcelFileDescriptor descriptor) throws IOException {
               descriptor.close();
            }

            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
               // Opens a descriptor for the file with the given mode flags. A missing file raises
               // FileNotFoundException, which loadData reports as a load failure.
               return ParcelFileDescriptor.open(file, 268435456);
            }

            // The interface method receives Object and casts back to ParcelFileDescriptor before
            // closing.
            @Override
            public void close(Object data) throws IOException {
               this.close((ParcelFileDescriptor)data);
            }
         });
      }
   }

   /**
    * Holds one opener and hands it to every loader it creates. close() has nothing to release
    * because the factory owns no resources.
    */
   public abstract static class FileOpenerFactory implements Channel2 {
      public final FileLoader.FileOpener opener;

      public FileOpenerFactory(FileLoader.FileOpener opener) {
         this.opener = opener;
      }

      @Override
      public final DataLoader open(LoaderRegistry registry) {
         // Creates a new FileLoader on each call, but all of them share the same opener instance.
         return new FileLoader(this.opener);
      }

      @Override
      public final void close() {
      }
   }
}

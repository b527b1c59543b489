/*
 * Request options whose static factories each start from fresh options, apply one setting and cast
 * the result back to this type. equals rejects any object that is not an ImageRequestOptions and
 * otherwise uses the base comparison. hashCode uses the base hash, so equal objects keep equal
 * hashes.
 */
package unnamed;

public class ImageRequestOptions extends RequestOptionsBase {
   final static public ImageRequestOptions fromClass(Class clazz) {
      // The cast holds only when withClass returns an ImageRequestOptions. The other two factories
      // rely on the same rule.
      return (ImageRequestOptions) new ImageRequestOptions().withClass(clazz);
   }

   final static public ImageRequestOptions fromCacheSpec(CacheSpec cacheSpec) {
      return (ImageRequestOptions) new ImageRequestOptions().withCacheSpec(cacheSpec);
   }

   final static public ImageRequestOptions fromSignatureSpec(SignatureSpec signatureSpec) {
      return (ImageRequestOptions) new ImageRequestOptions().withSignatureSpec(signatureSpec);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof ImageRequestOptions) {
         return super.equals(obj);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return super.hashCode();
   }

}

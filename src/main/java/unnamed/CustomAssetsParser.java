/*
 * Turns the "custom_assets" array of a JSON object into one future covering all its entries. Each
 * array element becomes its own future. String assets complete at once, image assets complete when
 * the image loader's future does, and any other element completes with null. The per-element
 * futures are joined through FutureUtils.successfulAsList, and AssetTransform runs on the executor
 * to build the final value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomAssetsParser {
  public final Executor executor;
  public final ImageLoader2 imageLoader;

  public CustomAssetsParser(Executor executor, ImageLoader2 imageLoader) {
    this.executor = executor;
    this.imageLoader = imageLoader;
  }

  public final ListenableFuture loadCustomAssets(JSONObject jsonObject, String params) {

    // optJSONArray gives null when the key is missing or is not an array, and either case returns
    // an already completed empty list without running AssetTransform.
    JSONArray assetsJsonArray = jsonObject.optJSONArray("custom_assets");
    if (assetsJsonArray == null) {
      return FutureUtils.immediateFuture(Collections.emptyList());
    }

    List<ListenableFuture<TypedEntry>> assetFutures = new ArrayList<>();
    int numAssets = assetsJsonArray.length();
    for (int i = 0; i < numAssets; i++) {
      JSONObject assetJsonObject = assetsJsonArray.optJSONObject(i);
      ListenableFuture assetFuture;
      // Null placeholders keep every future at the same position as its array element. An element
      // that is not an object, has no "name", or has a type other than "string" or "image" gets
      // one.
      if (assetJsonObject == null) {
        assetFuture = FutureUtils.immediateFuture(null);
      } else {
        String assetName = assetJsonObject.optString("name", null);
        if (assetName == null) {
          assetFuture = FutureUtils.immediateFuture(null);
        } else {
          String assetType = assetJsonObject.optString("type");
          if ("string".equals(assetType)) {
            assetFuture =
                FutureUtils.immediateFuture(
                    new TypedEntry(assetName, assetJsonObject.optString("string_value")));
          } else if ("image".equals(assetType)) {
            // The image future is built from the element's "image_value" field, and the loaded
            // badge is paired with the asset name on the executor.
            assetFuture =
                FutureUtils.transform(
                    imageLoader.loadImage(assetJsonObject, "image_value"),
                    badge -> new TypedEntry(assetName, (BadgeFrame) badge), executor);
          } else {
            assetFuture = FutureUtils.immediateFuture(null);
          }
        }
      }
      assetFutures.add(assetFuture);
    }

    // The list passed on has exactly numAssets slots, in the same order as the JSON array.
    return FutureUtils.transform(
        FutureUtils.successfulAsList(assetFutures),
        new AssetTransform(),
        executor);
  }
}

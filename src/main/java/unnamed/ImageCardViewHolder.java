/*
 * Fills a photo component's views from a feed lead and turns taps on the image into actions. bind
 * reads the lead's photo body and, for video content, loads the best image rendition, sets the
 * title, description, credit line and accessibility labels, then returns a stream of clicks. Each
 * click becomes one ComponentAction carrying the media URI, but only when the view model supplied
 * a URI at bind time. For any other content type, bind fills no views and returns an empty stream.
 * The binding and view model are fixed at construction and shared by all methods.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageCardViewHolder implements CardPresenter {
  public final PhotoComponentBinding binding;

  public final PhotoViewModel viewModel;

  public ImageCardViewHolder(View rootView, PhotoViewModel viewModel) {
    rootView.getClass();
    viewModel.getClass();
    this.viewModel = viewModel;
    PhotoComponentBinding binding = PhotoComponentBinding.bind(rootView);
    binding.getClass();
    this.binding = binding;
  }

  public final String formatCredit(List list) {
    // Only the first credit is used; an empty list yields an empty string.
    ContentItem owner = (ContentItem) CollectionsKt.firstOrNull(list);
    if (owner == null) {
      return "";
    }
    StringBuilder result = new StringBuilder();
    CreditRole viewModel = owner.getRole();
    // The role label is prefixed, followed by a space, unless the role reports getOther(). For
    // example, label "Photo", name "N" and detail "D" give "Photo N, D".
    if (!viewModel.getOther()) {
      String label = CreditRoleLabels.labelFor(viewModel);
      result.append(label + " ");
    }
    
    String ownerName = owner.getName();
    result.append(ownerName);
    
    String detail = owner.getDetail();
    // A null or blank detail adds nothing, so there is no trailing comma.
    if (!(detail == null || StringUtils.isBlank(detail))) {
      String formatted = owner.getDetail();
      if (formatted == null) {
        formatted = "";
      }
      result.append(", " + formatted);
    }
    return result.toString();
  }

  /**
   * Returns a pair of the image URL and its aspect ratio.
   */
  public final Pair resolveImageSource(ImageModel image, AspectRatio preferredRatio, AspectRatio fallbackRatio) {
    // Tries the preferred ratio first and then the fallback. If neither yields a rendition, it
    // falls back to the image's own URL (or "") paired with the default ratio.
    ImageRendition rendition = image.create(preferredRatio);
    if (rendition == null) {
      rendition = image.create(fallbackRatio);
    }
    if (rendition != null) {
      String source = rendition.getUrl();
      AspectRatio ratio = rendition.getAspectRatio();
      Pair result = PairFactory.of(source, ratio);
      if (result != null) {
        return result;
      }
    }

    String fallbackUrl = image.getUrl();
    if (fallbackUrl == null) {
      fallbackUrl = "";
    }
    AspectRatio defaultRatio = AspectRatio.Default.INSTANCE;
    return PairFactory.of(fallbackUrl, defaultRatio);
  }

  public final void loadImage(ImageAsset asset, AspectRatio targetRatio) {
    // The fallback ratio is always the default, so a rendition is found whenever the image offers
    // a default one.
    Pair source = resolveImageSource(asset.getImage(), targetRatio, AspectRatio.Default.INSTANCE);
    AspectRatio selectedRatio = (AspectRatio) source.getSecond();
    Integer hint;
    Integer height;
    // Width and height hints go to the loader only for preset ratios; any other ratio passes null
    // for both.
    if (selectedRatio instanceof AspectRatio.AspectRatioPreset aspectRatioPreset) {
      hint = aspectRatioPreset.getWidth();
      height = aspectRatioPreset.getHeight();
    } else {
      hint = null;
      height = null;
    }

    ImageView imageView = binding.image;
    imageView.getClass();
    ImageLoaderUtils.load(imageView, (String) source.getFirst(), hint, height, null, null, 24, null);
  }

  @Override
  public Observable bind(FeedLead lead) {
    lead.getClass();
    // Assumes the lead's detail is a Photo2 body; any other detail type fails with a
    // ClassCastException.
    ComponentContent component = ((ComponentDetail.Body.Photo2) lead.detail()).getContent();
    if (component instanceof ComponentContent.VideoContent) {
      ImageAsset imageData = (ImageAsset) ((ComponentContent.VideoContent) component).getValue();

      this.loadImage(imageData, ((ComponentDetail.Body.Photo2) lead.detail()).getAspectRatio());

      MaterialTextView titleView = this.binding.title;
      titleView.getClass();
      ToolbarHelper.setText(titleView, imageData.getTitle(), null, 2, null);

      ExpandableTextView descriptionView = this.binding.description;
      descriptionView.getClass();
      String datePublished = imageData.getCaption();

      // A null caption falls back to the metadata description; an empty caption is kept as it is.
      if (datePublished == null) {
        datePublished = imageData.getMetadata().getDescription();
      }

      ExpandableTextUtils.setText(descriptionView, datePublished);

      MaterialTextView metadataView = this.binding.metadata;
      metadataView.getClass();

      String creditFormatted = this.formatCredit(imageData.getMetadata().getCredits());

      ToolbarHelper.setText(metadataView, creditFormatted, null, 2, null);

      View imageView = this.binding.image;

      // The same caption-or-description text doubles as the image's content description for
      // accessibility.
      String datePublished1 = imageData.getCaption();

      if (datePublished1 == null) {
        datePublished1 = imageData.getMetadata().getDescription();
      }

      imageView.setContentDescription(datePublished1);

      String labelImage = imageView.getContext().getString(StringResources6.image);

      labelImage.getClass();

      ToolbarHelper.setRoleDescription(imageView, labelImage, null, 2, null);

      String labelAccessibilityImage = imageView.getContext().getString(StringResources6.photo_component_accessibility_label_action);

      labelAccessibilityImage.getClass();

      ToolbarHelper.setClickActionLabel(imageView, labelAccessibilityImage);

      // The media URI is read once here, so every later click uses this value.
      Uri mediaUri = this.viewModel.getMediaUri(imageData);

      ImageView imageView2 = this.binding.image;
      imageView2.getClass();

      Observable observable = ViewClicks.clicks(imageView2);

      Function1 action = value -> ImageCardViewHolder.loadImageMaybe(mediaUri, lead, (Unit) value);

      // Each click is mapped to a Maybe, so clicks without a media URI emit nothing instead of an
      // error.
      Observable result = observable.flatMapMaybe(value -> ImageCardViewHolder.invokeMaybe(action, value));

      result.getClass();

      return result;
    } else {
      Observable observable = Observable.empty();

      observable.getClass();

      return observable;
    }
  }

  /**
   * Null-checks the emitted value, then runs the function and casts its result to a MaybeSource.
   */
  public static MaybeSource invokeMaybe(Function1 function, Object value) {
    value.getClass();
    return (MaybeSource) function.invoke(value);
  }

  public static MaybeSource loadImageMaybe(Uri mediaUri, FeedLead lead, Unit click) {
    click.getClass();

    Maybe maybe;
    if (mediaUri != null) {
      // Emits one ComponentAction wrapping an Action2 that carries the media URI and the
      // originating lead.
      maybe = Maybe.just(new ComponentAction(new ComponentAction.Action2(null, mediaUri, 1, null), lead, null, 4, null));
    } else {
      maybe = Maybe.empty();
    }
    return maybe;
  }
}

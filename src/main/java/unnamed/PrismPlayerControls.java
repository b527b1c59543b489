/*
 * Immutable value holder that groups the lists, renderers and gradient function a player screen
 * draws from, with value-based equality. Four members are required and null-checked in the
 * constructor: the transport, experience and navigation lists and the gradient function. All the
 * others may be null. hashCode, equals and toString each walk all fifteen fields in declaration
 * order. Eleven fields have getters; titleBlockControl, loadingControl, sideBarControl and
 * videoDescriptionControls are read through their public final fields.
 */
package unnamed;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the {@link ComposableRenderer} layers and other controls of the Prism player.
 */
public final class PrismPlayerControls {
  /**
   * Required, together with experienceControls, navigationControls and controlsGradient; these
   * four are the only fields the constructor rejects when null.
   */
  public final ImmutableList transportControls;
  public final ImmutableList experienceControls;
  /**
   * May be null, like every field the constructor does not check; hashCode counts a null as 0, and
   * equals treats two nulls as equal.
   */
  public final AdControls adControls;
  public final ComposableRenderer learnMoreControl;
  /**
   * A four-argument function rather than a renderer; its equality rests on the function object's
   * own equals.
   */
  public final Function4 controlsGradient;
  /**
   * Exposed through getSeekBar rather than through a getter named after the field.
   */
  public final SeekBarControl seekBarControl;
  public final ComposableRenderer thumbnail;
  public final ComposableRenderer errorControl;
  /**
   * Required, like the other two lists and the gradient.
   */
  public final ImmutableList navigationControls;
  /**
   * May be null; it is compared and hashed like the nullable renderers.
   */
  public final MetadataComponent metadataComponent;
  public final ComposableRenderer informationControl;
  public final ComposableRenderer titleBlockControl;
  public final ComposableRenderer loadingControl;
  public final ComposableRenderer sideBarControl;
  public final ComposableRenderer videoDescriptionControls;

  /**
   * Creates Prism Player controls.
   *
   * @param transportControls Transport controls.
   * @param experienceControls Experience controls.
   * @param adControls Ad controls.
   * @param learnMoreControl Learn more control.
   * @param controlsGradient Gradient for video controls.
   * @param seekBarControl The controls for seek bar.
   * @param thumbnail Thumbnail renderer.
   * @param errorControl Error controls.
   * @param navigationControls Controls for player navigation.
   * @param metadataComponent Controls for video metadata.
   * @param informationControl Information display.
   * @param titleBlockControl Title block.
   * @param loadingControl Loading indicator.
   * @param sideBarControl Side bar control.
   * @param videoDescriptionControls Video description controls.
   */
  public PrismPlayerControls(
      ImmutableList transportControls,
      ImmutableList experienceControls,
      AdControls adControls,
      ComposableRenderer learnMoreControl,
      Function4 controlsGradient,
      SeekBarControl seekBarControl,
      ComposableRenderer thumbnail,
      ComposableRenderer errorControl,
      ImmutableList navigationControls,
      MetadataComponent metadataComponent,
      ComposableRenderer informationControl,
      ComposableRenderer titleBlockControl,
      ComposableRenderer loadingControl,
      ComposableRenderer sideBarControl,
      ComposableRenderer videoDescriptionControls) {
    // getClass() on each required argument throws NullPointerException for a null before any field
    // is assigned, so no instance is returned with a required field missing.
    transportControls.getClass();
    experienceControls.getClass();
    controlsGradient.getClass();
    navigationControls.getClass();
    // Arguments are stored as given; fields are final, so the references never change after
    // construction.
    this.transportControls = transportControls;
    this.experienceControls = experienceControls;
    this.adControls = adControls;
    this.learnMoreControl = learnMoreControl;
    this.controlsGradient = controlsGradient;
    this.seekBarControl = seekBarControl;
    this.thumbnail = thumbnail;
    this.errorControl = errorControl;
    this.navigationControls = navigationControls;
    this.metadataComponent = metadataComponent;
    this.informationControl = informationControl;
    this.titleBlockControl = titleBlockControl;
    this.loadingControl = loadingControl;
    this.sideBarControl = sideBarControl;
    this.videoDescriptionControls = videoDescriptionControls;
  }

  /**
   * Never null, because the constructor rejects a null list.
   */
  public final ImmutableList getTransportControls() {
    return transportControls;
  }

  public final ImmutableList getExperienceControls() {
    return experienceControls;
  }

  public final AdControls getAdControls() {
    return adControls;
  }

  /**
   * Never null, because the constructor checks it.
   */
  public final Function4 getControlsGradient() {
    return controlsGradient;
  }

  /**
   * Returns seekBarControl, which may be null.
   */
  public final SeekBarControl getSeekBar() {
    return seekBarControl;
  }

  public final ComposableRenderer getThumbnail() {
    return thumbnail;
  }

  public final ComposableRenderer getErrorControl() {
    return errorControl;
  }

  /**
   * Never null, because the constructor rejects a null list.
   */
  public final ImmutableList getNavigationControls() {
    return navigationControls;
  }

  public final MetadataComponent getMetadataComponent() {
    return metadataComponent;
  }

  public final ComposableRenderer getInformationControl() {
    return informationControl;
  }

  public final ComposableRenderer getLearnMoreControl() {
    return learnMoreControl;
  }

  /**
   * Standard 31-multiplier fold in declaration order: each step multiplies the running total by 31
   * and adds the next field's hash, with 0 for null. For two fields with hashes 1 and 2, the first
   * step gives 1*31+2=33. Int overflow wraps silently, which is harmless for a hash.
   */
  @Override
  public int hashCode() {
    // The required fields are hashed without null checks because the constructor already rejected
    // nulls for them.
    int hashCode = ((this.transportControls.hashCode() * 31) + this.experienceControls.hashCode()) * 31;
    AdControls adControls = this.adControls;
    int i = 0;
    int hashCode2 = (hashCode + (adControls == null ? 0 : adControls.hashCode())) * 31;
    ComposableRenderer composableRenderer = this.learnMoreControl;
    int hashCode3 = (((hashCode2 + (composableRenderer == null ? 0 : composableRenderer.hashCode())) * 31) + this.controlsGradient.hashCode()) * 31;
    SeekBarControl seekBarControl = this.seekBarControl;
    int hashCode4 = (hashCode3 + (seekBarControl == null ? 0 : seekBarControl.hashCode())) * 31;
    ComposableRenderer composableRenderer2 = this.thumbnail;
    int hashCode5 = (hashCode4 + (composableRenderer2 == null ? 0 : composableRenderer2.hashCode())) * 31;
    ComposableRenderer composableRenderer3 = this.errorControl;
    int hashCode6 = (((hashCode5 + (composableRenderer3 == null ? 0 : composableRenderer3.hashCode())) * 31)
        + this.navigationControls.hashCode()) * 31;
    MetadataComponent metadataComponent = this.metadataComponent;
    int hashCode7 = (hashCode6 + (metadataComponent == null ? 0 : metadataComponent.hashCode())) * 31;
    ComposableRenderer composableRenderer4 = this.informationControl;
    int hashCode8 = (hashCode7 + (composableRenderer4 == null ? 0 : composableRenderer4.hashCode())) * 31;
    ComposableRenderer composableRenderer5 = this.titleBlockControl;
    int hashCode9 = (hashCode8 + (composableRenderer5 == null ? 0 : composableRenderer5.hashCode())) * 31;
    ComposableRenderer composableRenderer6 = this.loadingControl;
    int hashCode10 = (hashCode9 + (composableRenderer6 == null ? 0 : composableRenderer6.hashCode())) * 31;
    ComposableRenderer composableRenderer7 = this.sideBarControl;
    int hashCode11 = (hashCode10 + (composableRenderer7 == null ? 0 : composableRenderer7.hashCode())) * 31;
    ComposableRenderer composableRenderer8 = this.videoDescriptionControls;
    if (composableRenderer8 != null) {
      i = composableRenderer8.hashCode();
    }
    // The last field is added without a trailing multiply, closing the fold.
    return hashCode11 + i;
  }

  @Override
  public boolean equals(Object other) {
    // The identity shortcut skips all fifteen comparisons when both sides are the same object.
    if (this == other) {
      return true;
    }
    // instanceof also rejects null; because the class is final, no subclass can make the
    // comparison asymmetric.
    if (!(other instanceof PrismPlayerControls)) {
      return false;
    }
    PrismPlayerControls prismPlayerControls = (PrismPlayerControls) other;
    // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal;
    // otherwise it calls the left field's equals. The first mismatch ends the comparison, and
    // equal objects here also get equal hashCode values because both walk the same fields.
    if (!Intrinsics.areEqual(this.transportControls, prismPlayerControls.transportControls)
        || !Intrinsics.areEqual(this.experienceControls, prismPlayerControls.experienceControls)
        || !Intrinsics.areEqual(this.adControls, prismPlayerControls.adControls)
        || !Intrinsics.areEqual(this.learnMoreControl, prismPlayerControls.learnMoreControl)
        || !Intrinsics.areEqual(this.controlsGradient, prismPlayerControls.controlsGradient)
        || !Intrinsics.areEqual(this.seekBarControl, prismPlayerControls.seekBarControl)
        || !Intrinsics.areEqual(this.thumbnail, prismPlayerControls.thumbnail)
        || !Intrinsics.areEqual(this.errorControl, prismPlayerControls.errorControl)
        || !Intrinsics.areEqual(this.navigationControls, prismPlayerControls.navigationControls)
        || !Intrinsics.areEqual(this.metadataComponent, prismPlayerControls.metadataComponent)
        || !Intrinsics.areEqual(this.informationControl, prismPlayerControls.informationControl)
        || !Intrinsics.areEqual(this.titleBlockControl, prismPlayerControls.titleBlockControl)
        || !Intrinsics.areEqual(this.loadingControl, prismPlayerControls.loadingControl)
        || !Intrinsics.areEqual(this.sideBarControl, prismPlayerControls.sideBarControl)
        || !Intrinsics.areEqual(this.videoDescriptionControls, prismPlayerControls.videoDescriptionControls)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    ImmutableList transportControls = this.transportControls;
    ImmutableList experienceControls = this.experienceControls;
    AdControls adControls = this.adControls;
    ComposableRenderer composableRenderer = this.learnMoreControl;
    Function4 function4 = this.controlsGradient;
    SeekBarControl seekBarControl = this.seekBarControl;
    ComposableRenderer composableRenderer2 = this.thumbnail;
    ComposableRenderer composableRenderer3 = this.errorControl;
    ImmutableList navigationControls = this.navigationControls;
    MetadataComponent metadataComponent = this.metadataComponent;
    ComposableRenderer composableRenderer4 = this.informationControl;
    ComposableRenderer composableRenderer5 = this.titleBlockControl;
    ComposableRenderer composableRenderer6 = this.loadingControl;
    ComposableRenderer composableRenderer7 = this.sideBarControl;
    ComposableRenderer composableRenderer8 = this.videoDescriptionControls;
    // String concatenation prints null fields as "null", so the output always lists all fifteen
    // names in declaration order, e.g. "PrismPlayerControls(transportControls=[...], ...,
    // videoDescriptionControls=null)".
    return "PrismPlayerControls(transportControls=" + transportControls + ", experienceControls=" + experienceControls + ", adControls=" + adControls +
        ", learnMoreControl=" + composableRenderer + ", controlsGradient=" + function4 +
        ", seekBarControl=" + seekBarControl + ", thumbnail=" + composableRenderer2 +
        ", errorControl=" + composableRenderer3 + ", navigationControls=" + navigationControls + ", metadataComponent=" + metadataComponent + ", informationControl=" + composableRenderer4 + ", titleBlockControl=" + composableRenderer5 + ", loadingControl=" + composableRenderer6 + ", sideBarControl=" + composableRenderer7 + ", videoDescriptionControls=" + composableRenderer8 + ")";
  }
}

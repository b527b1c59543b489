/*
 * Builder for a PageConfig message, starting from PageConfig.getDefaultInstance. Getters read from
 * the current message. Each setter calls ensureMutable, then a static PageConfig apply method on
 * the message, and returns this so calls chain. The accessor names differ from the fields they
 * reach: getHeader reads the layout and getFooter reads the header. setDetails applies the footer,
 * setFooter the header, setMetadata the banner and setConfig the sidebar.
 */
package unnamed;

public final class PayloadBuilder extends BaseBuilder2 implements MessageView {
  public PayloadBuilder() {
    super(PageConfig.getDefaultInstance());
  }

  public final String getTitle() {
    return ((PageConfig) message).getName();
  }

  public final Layout getHeader() {
    return ((PageConfig) message).getLayout();
  }

  public final Header getFooter() {
    return ((PageConfig) message).getHeader();
  }

  public final PayloadBuilder addAllItems(Iterable iterable) {
    // Every setter calls ensureMutable before writing to message; a new setter should keep that
    // order.
    ensureMutable();
    PageConfig.applyAllItems((PageConfig) message, iterable);
    return this;
  }

  public final PayloadBuilder clearItems() {
    ensureMutable();
    PageConfig.applyClearItems((PageConfig) message);
    return this;
  }

  public final PayloadBuilder mergeHeader(LayoutBuilder builder) {
    ensureMutable();
    // build() runs here, so the LayoutBuilder's state at this moment is what gets stored; later
    // changes to that builder do not reach this message.
    PageConfig.applyLayout((PageConfig) message, (Layout) builder.build());
    return this;
  }

  public final PayloadBuilder setDetails(ItemList itemDetails) {
    ensureMutable();
    PageConfig.applyFooter((PageConfig) message, itemDetails);
    return this;
  }

  public final PayloadBuilder setFooter(HeaderBuilder builder) {
    ensureMutable();
    // Applies to the header field even though the method is named setFooter.
    PageConfig.applyHeader((PageConfig) message, (Header) builder.build());
    return this;
  }

  public final PayloadBuilder setTitle(String name) {
    ensureMutable();
    PageConfig.applyName((PageConfig) message, name);
    return this;
  }

  public final PayloadBuilder setMetadata(ConfigMessage13 value) {
    ensureMutable();
    PageConfig.applyBanner((PageConfig) message, value);
    return this;
  }

  public final PayloadBuilder setConfig(FlagsMessage value) {
    ensureMutable();
    PageConfig.applySidebar((PageConfig) message, value);
    return this;
  }

  /**
   * The marker argument is ignored; this constructor only delegates to the no-argument one.
   */
  public PayloadBuilder(BuilderAccessMarker marker) {
    this();
  }
}

/*
 * Immutable support-contact content made of an id, a ContentType4, a title and support and phone
 * titles and values, all required non-null in the constructor. Equality, hashing and toString
 * cover these seven fields. getContentType reports a separate SupportContentType built for each
 * instance, which none of the three uses.
 */
package unnamed;

public final class SupportItem extends LabeledContent {
  public final ContentType5 contentTypeValue;
  public final String itemId;
  public final ContentType4 contentType;
  public final String title;
  public final String supportTitle;
  public final String supportEmail;
  public final String phoneTitle;
  public final String phoneNumber;

  public SupportItem(String itemId, ContentType4 contentType, String title, String supportTitle,
      String supportEmail, String phoneTitle, String phoneNumber) {
    // The title is also passed to the LabeledContent constructor, together with the fixed
    // arguments null, 2 and null.
    super(title, null, 2, null);
    itemId.getClass();
    contentType.getClass();
    title.getClass();
    supportTitle.getClass();
    supportEmail.getClass();
    phoneTitle.getClass();
    phoneNumber.getClass();
    this.itemId = itemId;
    this.contentType = contentType;
    this.title = title;
    this.supportTitle = supportTitle;
    this.supportEmail = supportEmail;
    this.phoneTitle = phoneTitle;
    this.phoneNumber = phoneNumber;
    // Built from fixed arguments rather than from contentType, so getContentType returns this
    // value and not the contentType passed in.
    this.contentTypeValue = new SupportContentType(null, 1, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SupportItem)) {
      return false;
    }
    SupportItem supportItem = (SupportItem) other;
    if (!ObjectEquality.areEqual(this.itemId, supportItem.itemId)) {
      return false;
    }
    // Compared by reference rather than equals, so two distinct but equal ContentType4 objects
    // make the items unequal.
    if (this.contentType != supportItem.contentType) {
      return false;
    }
    if (!ObjectEquality.areEqual(this.title, supportItem.title)) {
      return false;
    }
    if (!ObjectEquality.areEqual(this.supportTitle, supportItem.supportTitle)) {
      return false;
    }
    if (!ObjectEquality.areEqual(this.supportEmail, supportItem.supportEmail)) {
      return false;
    }
    if (!ObjectEquality.areEqual(this.phoneTitle, supportItem.phoneTitle)) {
      return false;
    }
    if (!ObjectEquality.areEqual(this.phoneNumber, supportItem.phoneNumber)) {
      return false;
    }
    return true;
  }

  public final String getPhoneNumber() {
    return this.phoneNumber;
  }

  public final String getPhoneTitle() {
    return this.phoneTitle;
  }

  @Override
  public ContentType5 getContentType() {
    return this.contentTypeValue;
  }

  @Override
  public String getId() {
    return this.itemId;
  }

  public final String getSupportEmail() {
    return this.supportEmail;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over the seven fields in constructor order that wraps on int overflow;
    // if every field hashed to 0 except phoneNumber with 5, the result would be 5.
    return (((((((((((this.itemId.hashCode() * 31) + this.contentType.hashCode()) * 31) + this.title.hashCode()) * 31) + this.supportTitle.hashCode()) * 31) + this.supportEmail.hashCode()) * 31) + this.phoneTitle.hashCode()) * 31) + this.phoneNumber.hashCode();
  }

  public final String getSupportTitle() {
    return this.supportTitle;
  }

  @Override
  public String toString() {
    String str = this.itemId;
    ContentType4 contentType4 = this.contentType;
    String str2 = this.title;
    String str3 = this.supportTitle;
    String str4 = this.supportEmail;
    String str5 = this.phoneTitle;
    String str6 = this.phoneNumber;
    StringBuilder sb = new StringBuilder();
    // The printed name ContactSupportContent and the key type differ from this class and field
    // names, so log searches must use the printed form.
    sb.append("ContactSupportContent(itemId=");
    sb.append(str);
    sb.append(", type=");
    sb.append(contentType4);
    sb.append(", title=");
    sb.append(str2);
    sb.append(", supportTitle=");
    sb.append(str3);
    sb.append(", supportEmail=");
    sb.append(str4);
    sb.append(", phoneTitle=");
    sb.append(str5);
    sb.append(", phoneNumber=");
    sb.append(str6);
    sb.append(")");
    return sb.toString();
  }
}

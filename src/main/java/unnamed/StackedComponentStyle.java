/*
 * Holds the fourteen style values used to draw a stacked component: text styles, badge styles, the
 * image border, paddings, the overflow button and the download status style. Every value is
 * checked for null on construction and every field is final. Changes go through copy, or through
 * copyWithDefaults$default, which keeps the current value of each field whose bit is set in a
 * mask. Equality, hashing and the string form each cover all fourteen fields in declaration order.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public final class StackedComponentStyle {

    /**
     * The style to apply to the title.
     */
    public final TextStyle3 title;

    /**
     * The style to apply to the secondary text.
     */
    public final TextStyle3 secondaryText;

    /**
     * The style to apply to any meta data label.
     */
    public final TextStyle3 metaData;

    /**
     * Badge label style.
     */
    public final TextStyle3 badge;

    /**
     * The media badge style.
     */
    public final BadgeStyle3 mediaBadge;

    /**
     * The purchase badge style.
     */
    public final PurchaseBadgeStyle purchaseBadgeStyle;

    /**
     * Availability style.
     */
    public final CuentoAvailabilityBadgeStyle availabilityBadge;

    /**
     * A style for the image.
     */
    public final CuentoBorderStyle imageStyle;

    /**
     * The content padding.
     */
    public final CuentoPaddingValues padding;

    /**
     * The edge to edge padding.
     */
    public final CuentoPaddingValues edgeToEdgePadding;

    /**
     * Progress badge style.
     */
    public final FieldSpec progressBadgeStyle;

    /**
     * The progress background padding values.
     */
    public final PaddingValues progressBackgroundPadding;

    /**
     * The style for the overflow button.
     */
    public final ActionSpec2 overflowButtonStyle;

    /**
     * The style to use for download status labels.
     */
    public final ContentStyles downloadStatusStyle;

    /**
     * Each argument is dereferenced through getClass before anything is stored. A null for any of
     * the fourteen parameters therefore throws NullPointerException and no instance is created, so
     * every getter returns a non-null value.
     */
    public StackedComponentStyle(TextStyle3 title, TextStyle3 secondaryText, TextStyle3 metaData, TextStyle3 badge, BadgeStyle3 mediaBadge, PurchaseBadgeStyle purchaseBadgeStyle, CuentoAvailabilityBadgeStyle availabilityBadge, CuentoBorderStyle imageStyle, CuentoPaddingValues padding, CuentoPaddingValues edgeToEdgePadding, FieldSpec progressBadgeStyle, PaddingValues progressBackgroundPadding, ActionSpec2 overflowButtonStyle, ContentStyles downloadStatusStyle) {
        title.getClass();
        secondaryText.getClass();
        metaData.getClass();
        badge.getClass();
        mediaBadge.getClass();
        purchaseBadgeStyle.getClass();
        availabilityBadge.getClass();
        imageStyle.getClass();
        padding.getClass();
        edgeToEdgePadding.getClass();
        progressBadgeStyle.getClass();
        progressBackgroundPadding.getClass();
        overflowButtonStyle.getClass();
        downloadStatusStyle.getClass();
        this.title = title;
        this.secondaryText = secondaryText;
        this.metaData = metaData;
        this.badge = badge;
        this.mediaBadge = mediaBadge;
        this.purchaseBadgeStyle = purchaseBadgeStyle;
        this.availabilityBadge = availabilityBadge;
        this.imageStyle = imageStyle;
        this.padding = padding;
        this.edgeToEdgePadding = edgeToEdgePadding;
        this.progressBadgeStyle = progressBadgeStyle;
        this.progressBackgroundPadding = progressBackgroundPadding;
        this.overflowButtonStyle = overflowButtonStyle;
        this.downloadStatusStyle = downloadStatusStyle;
    }

    /**
     * A set bit in i2 keeps the current value of its field: 1 title, 2 secondaryText, 4 metaData,
     * 8 badge, 16 mediaBadge, 32 purchaseBadgeStyle, 64 availabilityBadge, 128 imageStyle, 256
     * padding, 512 edgeToEdgePadding, 1024 progressBadgeStyle, 2048 progressBackgroundPadding,
     * 4096 overflowButtonStyle, 8192 downloadStatusStyle. A clear bit takes the passed argument
     * instead. For example, i2 = 3 keeps title and secondaryText and takes the other twelve from
     * the arguments, while i2 = 16383 returns a copy equal to the original. Any argument whose bit
     * is clear must be non-null, since copy checks it.
     */
    public static StackedComponentStyle copyWithDefaults$default(StackedComponentStyle stackedComponentStyle, TextStyle3 textStyle3, TextStyle3 textStyle32, TextStyle3 textStyle33, TextStyle3 textStyle34, BadgeStyle3 badgeStyle3, PurchaseBadgeStyle purchaseBadgeStyle, CuentoAvailabilityBadgeStyle availabilityBadgeStyle, CuentoBorderStyle cuentoBorderStyle2, CuentoPaddingValues cuentoPaddingValues, CuentoPaddingValues cuentoPaddingValues2, FieldSpec fieldSpec, PaddingValues paddingValues, ActionSpec2 actionSpec2, ContentStyles contentStyles, int i2, Object obj) {
        return stackedComponentStyle.copy((i2 & 1) != 0 ? stackedComponentStyle.title : textStyle3, (i2 & 2) != 0 ? stackedComponentStyle.secondaryText : textStyle32, (i2 & 4) != 0 ? stackedComponentStyle.metaData : textStyle33, (i2 & 8) != 0 ? stackedComponentStyle.badge : textStyle34, (i2 & 16) != 0 ? stackedComponentStyle.mediaBadge : badgeStyle3, (i2 & 32) != 0 ? stackedComponentStyle.purchaseBadgeStyle : purchaseBadgeStyle, (i2 & 64) != 0 ? stackedComponentStyle.availabilityBadge : availabilityBadgeStyle, (i2 & 128) != 0 ? stackedComponentStyle.imageStyle : cuentoBorderStyle2, (i2 & 256) != 0 ? stackedComponentStyle.padding : cuentoPaddingValues, (i2 & 512) != 0 ? stackedComponentStyle.edgeToEdgePadding : cuentoPaddingValues2, (i2 & 1024) != 0 ? stackedComponentStyle.progressBadgeStyle : fieldSpec, (i2 & 2048) != 0 ? stackedComponentStyle.progressBackgroundPadding : paddingValues, (i2 & 4096) != 0 ? stackedComponentStyle.overflowButtonStyle : actionSpec2, (i2 & 8192) != 0 ? stackedComponentStyle.downloadStatusStyle : contentStyles);
    }

    /**
     * The receiver is left unchanged. Passing every current value gives an equal but distinct
     * object.
     */
    public final StackedComponentStyle copy(TextStyle3 title, TextStyle3 secondaryText, TextStyle3 metaData, TextStyle3 badge, BadgeStyle3 mediaBadge, PurchaseBadgeStyle purchaseBadgeStyle, CuentoAvailabilityBadgeStyle availabilityBadge, CuentoBorderStyle imageStyle, CuentoPaddingValues padding, CuentoPaddingValues edgeToEdgePadding, FieldSpec progressBadgeStyle, PaddingValues progressBackgroundPadding, ActionSpec2 overflowButtonStyle, ContentStyles downloadStatusStyle) {
        title.getClass();
        secondaryText.getClass();
        metaData.getClass();
        badge.getClass();
        mediaBadge.getClass();
        purchaseBadgeStyle.getClass();
        availabilityBadge.getClass();
        imageStyle.getClass();
        padding.getClass();
        edgeToEdgePadding.getClass();
        progressBadgeStyle.getClass();
        progressBackgroundPadding.getClass();
        overflowButtonStyle.getClass();
        downloadStatusStyle.getClass();
        // The constructor checks the same arguments again, so each one is tested twice per copy.
        return new StackedComponentStyle(title, secondaryText, metaData, badge, mediaBadge, purchaseBadgeStyle, availabilityBadge, imageStyle, padding, edgeToEdgePadding, progressBadgeStyle, progressBackgroundPadding, overflowButtonStyle, downloadStatusStyle);
    }

    public final CuentoAvailabilityBadgeStyle getAvailabilityBadge() {
        return this.availabilityBadge;
    }

    /**
     * Returns the badge label style and is the only accessor without a get prefix.
     */
    public final TextStyle3 badge() {
        return this.badge;
    }

    public final ContentStyles getDownloadStatusStyle() {
        return this.downloadStatusStyle;
    }

    public final CuentoPaddingValues getEdgeToEdgePadding() {
        return this.edgeToEdgePadding;
    }

    public final CuentoBorderStyle getImageStyle() {
        return this.imageStyle;
    }

    public final BadgeStyle3 getMediaBadge() {
        return this.mediaBadge;
    }

    public final TextStyle3 getMetaData() {
        return this.metaData;
    }

    public final ActionSpec2 getOverflowButtonStyle() {
        return this.overflowButtonStyle;
    }

    public final CuentoPaddingValues getPadding() {
        return this.padding;
    }

    public final PaddingValues getProgressBackgroundPadding() {
        return this.progressBackgroundPadding;
    }

    public final FieldSpec getProgressBadgeStyle() {
        return this.progressBadgeStyle;
    }

    public final TextStyle3 getSecondaryText() {
        return this.secondaryText;
    }

    public final TextStyle3 getTitle() {
        return this.title;
    }

    /**
     * Identity is checked first as a shortcut, and any object that is not a StackedComponentStyle,
     * including null, is unequal. Fields are compared through ObjectEquality.areEqual in
     * declaration order, returning false at the first difference, so two instances are equal only
     * when all fourteen match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StackedComponentStyle)) {
            return false;
        }
        StackedComponentStyle stackedComponentStyle = (StackedComponentStyle) other;
        if (!ObjectEquality.areEqual(this.title, stackedComponentStyle.title)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.secondaryText, stackedComponentStyle.secondaryText)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.metaData, stackedComponentStyle.metaData)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.badge, stackedComponentStyle.badge)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.mediaBadge, stackedComponentStyle.mediaBadge)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.purchaseBadgeStyle, stackedComponentStyle.purchaseBadgeStyle)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.availabilityBadge, stackedComponentStyle.availabilityBadge)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.imageStyle, stackedComponentStyle.imageStyle)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.padding, stackedComponentStyle.padding)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.edgeToEdgePadding, stackedComponentStyle.edgeToEdgePadding)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.progressBadgeStyle, stackedComponentStyle.progressBadgeStyle)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.progressBackgroundPadding, stackedComponentStyle.progressBackgroundPadding)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.overflowButtonStyle, stackedComponentStyle.overflowButtonStyle)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.downloadStatusStyle, stackedComponentStyle.downloadStatusStyle)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fourteen field hashes from left to right, multiplying the running value by 31
     * before adding the next. For two fields a and b the start is a*31+b, and each further field
     * repeats the step. Arithmetic wraps on int overflow. No null guard is needed because the
     * constructor rejects nulls.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((((this.title.hashCode() * 31) + this.secondaryText.hashCode()) * 31) + this.metaData.hashCode()) * 31) + this.badge.hashCode()) * 31) + this.mediaBadge.hashCode()) * 31) + this.purchaseBadgeStyle.hashCode()) * 31) + this.availabilityBadge.hashCode()) * 31) + this.imageStyle.hashCode()) * 31) + this.padding.hashCode()) * 31) + this.edgeToEdgePadding.hashCode()) * 31) + this.progressBadgeStyle.hashCode()) * 31) + this.progressBackgroundPadding.hashCode()) * 31) + this.overflowButtonStyle.hashCode()) * 31) + this.downloadStatusStyle.hashCode();
    }

    /**
     * Lists every field as name=value in declaration order inside StackedComponentStyle(...),
     * using each value's own toString.
     */
    @Override
    public String toString() {
        return "StackedComponentStyle(title=" + this.title + ", secondaryText=" + this.secondaryText + ", metaData=" + this.metaData + ", badge=" + this.badge + ", mediaBadge=" + this.mediaBadge + ", purchaseBadgeStyle=" + this.purchaseBadgeStyle + ", availabilityBadge=" + this.availabilityBadge + ", imageStyle=" + this.imageStyle + ", padding=" + this.padding + ", edgeToEdgePadding=" + this.edgeToEdgePadding + ", progressBadgeStyle=" + this.progressBadgeStyle + ", progressBackgroundPadding=" + this.progressBackgroundPadding + ", overflowButtonStyle=" + this.overflowButtonStyle + ", downloadStatusStyle=" + this.downloadStatusStyle + ')';
    }

}

/*
 * Immutable result of an image fetch: the Image, whether it was sampled, and the DataSource5 it
 * came from. equals, hashCode and toString are defined over all three fields.
 */
package unnamed;

public final class ImageFetchResult implements FetchResult {
    public final Image image;
    public final boolean sampled;
    public final DataSource5 dataSource;

    public ImageFetchResult(Image image, boolean sampled, DataSource5 dataSource) {
        this.image = image;
        this.sampled = sampled;
        this.dataSource = dataSource;
    }

    public final DataSource5 getDataSource() {
        return this.dataSource;
    }

    public final Image getImage() {
        return this.image;
    }

    public final boolean isSampled() {
        return this.sampled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult fetchResult = (ImageFetchResult) other;
        if (!ObjectEquality.equal(this.image, fetchResult.image)) {
            return false;
        }
        if (this.sampled != fetchResult.sampled) {
            return false;
        }
        // The data source is compared by reference, so two results are equal only if they share
        // the same DataSource5 instance.
        return this.dataSource == fetchResult.dataSource;
    }

    @Override
    public int hashCode() {
        // Computed as (image.hashCode() * 31 + Boolean.hashCode(sampled)) * 31 +
        // dataSource.hashCode(). It throws NullPointerException if image or dataSource is null.
        return this.dataSource.hashCode() + ((Boolean.hashCode(this.sampled) + (this.image.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.sampled + ", dataSource=" + this.dataSource + ")";
    }
}

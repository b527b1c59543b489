package unnamed;

public final class CuContextWrapper extends PodcastLeadStyles {
    public CuContextWrapper(BaseShapeSet baseShapeSet) {
        super(baseShapeSet);
        baseShapeSet.getClass();
    }
}

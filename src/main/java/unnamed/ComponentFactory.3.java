package unnamed;

public interface ComponentFactory {
    SizedComponent create(AspectRatio aspectRatio0);
}

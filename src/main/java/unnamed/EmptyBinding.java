package unnamed;

// Fields: <none>
public final class EmptyBinding implements Marker7 {
}

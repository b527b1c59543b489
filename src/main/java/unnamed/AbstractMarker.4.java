package unnamed;

public abstract class AbstractMarker {}

package unnamed

/**
 * A card layout of the legacy (view-based) feed as [ComponentCatalog] registers and hands it out per
 * card level, format and content class, or per element class. The catalog only keeps and compares
 * layouts; the view side that inflates one is not in the build yet.
 */
class ComponentLayout

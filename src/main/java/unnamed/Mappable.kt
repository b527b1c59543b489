/*
 * Sealed wrapper whose map applies a mapper to every Nameable value, keeping keys and shape.
 */
package unnamed

public sealed class Mappable {
    public fun map(mapper: (Nameable) -> Nameable): Mappable = when (this) {
        is SingleMappable -> SingleMappable(key, mapper(value))
        is MultiMappable -> MultiMappable(
            entries.map {
                it.first to mapper(it.second)
            },
        )
    }
}

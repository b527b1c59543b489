/*
 * Holds a ListBackedContainer config and converts each OffsetSource to a UtcOffset, taking its
 * initial source from FormatProvider. Factory.build makes a Builder over a new ElementCollector,
 * lets the caller add elements, then builds the container that becomes the config.
 */
package unnamed

class ConfigHolder8 :
    BaseConfigHolder<SignedTriple, OffsetSource, UtcOffset, ListBackedContainer> {
    override val config: ListBackedContainer

    constructor(config: ListBackedContainer) {
        this.config = config
    }

    override fun transform(value: OffsetSource): UtcOffset {
        return value.toOffset()
    }

    override fun createInitial(): OffsetSource = FormatProvider.create()

    class Builder : AppendScope, ContainerBuilder {
        override val target: ElementCollector

        constructor(target: ElementCollector) {
            this.target = target
        }

        override fun add(value: ContainerElement) {
            target.add(value)
        }

        // The copy gets a new empty collector, so elements already added are not carried over.
        override fun copy(): ConfigHolder8.Builder = ConfigHolder8.Builder(ElementCollector())
    }

    companion object Factory {
        fun build(configure: (Builder) -> Unit): ConfigHolder8 {
            val builder = Builder(ElementCollector())
            configure.invoke(builder)
            return ConfigHolder8(builder.build())
        }
    }
}

/*
 * Holds a location component and a registry built by a module system for one class loader.
 * Instances come only from fromClassLoader, and header reads the component's repository on every
 * access.
 */
package unnamed

/**
 * Holder of information about runtime module.
 */
public class ModuleHolder private constructor(
    public val component: LocationComponent,
    public val registry: Registry,
) {

    public val header: Header2
        get() = component.repository

    public companion object {
        /**
         * The same ModuleLoader serves as the boot loader and is passed into the Registry, while
         * the own loader wraps the class loader that loaded Unit.
         */
        public fun fromClassLoader(classLoader: ClassLoader): ModuleHolder {
            val moduleLoader = ModuleLoader(classLoader)
            val assembler = ModuleSystem.Default
                .create(
                    bootLoader = moduleLoader,
                    ownLoader = ModuleLoader(Unit::class.java.classLoader),
                    finder = ModuleFinder(classLoader),
                    name = "runtime module for $classLoader",
                    options = ModuleOptions.DEFAULT,
                    settings = ModuleSettings.DEFAULT
                )
            return ModuleHolder(
                component = assembler.component().locationComponent,
                registry = Registry(assembler.registry(), moduleLoader)
            )
        }
    }
}

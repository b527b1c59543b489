/*
 * Declares one function named clone on the containing class, with no annotations and no source
 * element. It is then initialized with that class's this receiver, three empty lists, the built-in
 * Any type, OPEN and the default visibility level, and returned as a one-element list.
 */
package unnamed

class CloneFunctionProvider(
    tracker: Tracker,
    dependency: MediaConfig
) : DeclaredFunctionsScope(tracker, dependency) {

    companion object {
        val CLONE_NAME = NameSegment.of("clone")
    }

    override fun createFunctions(): List<FunctionDeclaration> {
        val function = FunctionDeclaration.create(
            containingClass(),
            AnnotationSet.empty(),
            CLONE_NAME,
            CallableMember.Kind.DECLARATION,
            SourceElement.NONE
        )

        // initialize must run on the declaration returned by create before it is handed out.
        function.initialize(
            null,
            containingClass().thisReceiver(),
            emptyList(),
            emptyList(),
            emptyList(),
            BuiltInsLookup.forDescriptor(containingClass()).anyType(),
            ClassModifier.OPEN,
            MemberVisibilities.defaultLevel
        )
        return SingletonList.of(function)
    }
}

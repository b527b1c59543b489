/*
 * Describes a synthetic function whose value parameters come from a class's leading IN-variance
 * type parameters and whose return type comes from the class's last type parameter. create builds
 * the descriptor and uses createValueParameter to name each parameter. H0 runs the superclass
 * substitution and then renames parameters through substituteParameterTypes when any parameter
 * type yields a name from nbb.d. Instances are made only by create and G0, because the constructor
 * is private.
 */
package unnamed

class SyntheticFunctionDescriptor private constructor(
    containingDeclaration: vw6,
    original: SyntheticFunctionDescriptor?,
    kind: n44.a,
    isSuspend: Boolean
) : jvl(
    containingDeclaration,
    original,
    ti1.O.b(),
    ieh.i,
    kind, l7m.a
) {
    init {
        a1(true)
        c1(isSuspend)
        T0(false)
    }

    override fun w(): Boolean = false

    /**
     * These descriptors are never external or inline, and w always returns false.
     */
    override fun isExternal(): Boolean = false

    override fun isInline(): Boolean = false

    override fun G0(
        newOwner: vw6,
        original: dbb?,
        kind: n44.a,
        newName: qig?,
        annotations: ti1,
        source: l7m
    ): ebb {
        return SyntheticFunctionDescriptor(
            newOwner, original as SyntheticFunctionDescriptor?, kind, isSuspend
        )
    }

    override fun H0(substitutor: ebb.c): dbb? {
        // A null result from the superclass substitution is returned as null.
        val substituted = super.H0(substitutor) as SyntheticFunctionDescriptor? ?: return null

        val originValueParameters = substituted.i()
        if (originValueParameters.isEmpty()) return substituted

        // The first parameter whose type yields a name triggers a rename of every parameter.
        // Parameters whose type yields null get a null entry, and substituteParameterTypes keeps
        // their old name.
        for (it in originValueParameters) {
            val annotatedName = nbb.d(it.type)
            if (annotatedName != null) {
                val names = substituted.i().map {
                    nbb.d(it.type)
                }
                return substituted.substituteParameterTypes(names)
            }
        }

        return substituted
    }

    fun substituteParameterTypes(
        parameterNames: List<qig?>,
    ): dbb {
        // When the counts differ, the given names line up with the trailing parameters
        val oldParameters = i()
        val oldParamCount = oldParameters.size
        val newParamCount = parameterNames.size
        val delta = oldParamCount - newParamCount

        // When the counts match and each name equals the current one, this descriptor is returned
        // and no copy is built.
        if (delta == 0) {
            var same = true
            for ((newName, oldParam) in parameterNames.zip(oldParameters)) {
                if (newName != oldParam.name) {
                    same = false
                    break
                }
            }
            if (same) return this
        }

        val dataClassJava = ArrayList<i9o>(oldParameters.size)
        for (parameter in oldParameters) {
            var name = parameter.name
            // With 3 parameters and 2 names, delta is 1: index 0 maps to -1 and keeps its name,
            // while indexes 1 and 2 take names[0] and names[1].
            val newParamIndex = parameter.index - delta
            if (newParamIndex >= 0) {
                name = parameterNames[newParamIndex] ?: name
            }
            // Each parameter is copied onto this descriptor at its original index, and only its
            // name may change.
            dataClassJava.add(parameter.A0(this, name, parameter.index))
        }

        val substitutor = N0(aqn.b)
        val b = substitutor
            .G(parameterNames.any { it == null })
            .m(dataClassJava)
            .f(a())
        return super.H0(b)!!
    }

    companion object {
        fun create(
            containingClass: abb,
            isSuspend: Boolean
        ): SyntheticFunctionDescriptor {
            val containing = containingClass.r()
            val result = SyntheticFunctionDescriptor(
                containingClass,
                null,
                n44.a.DECLARATION,
                isSuspend
            )
            val receiverParameter = containingClass.S()
            // Leading type parameters with IN variance become the value parameters
            var j = 0
            val leadingParameters = mutableListOf<cpn>()
            val count = containing.size
            while (j < count) {
                val it = containing[j]
                // Collection stops at the first type parameter whose variance is not IN. For
                // example, (in A, in B, out R) yields parameters for A and B, while (in A, out B,
                // in C) yields only A.
                if (it.k() !== p9o.IN_VARIANCE) break
                leadingParameters.add(it)
                j++
            }

            val valueParams = leadingParameters.withIndex()
            // Each value parameter keeps its type parameter's position as its index.
            val destination = valueParams.map {
                createValueParameter(
                    result,
                    it.index,
                    it.value
                )
            }

            // The return type comes from the last type parameter, so a class with no type
            // parameters makes last() throw NoSuchElementException.
            result.M0(
                null,
                receiverParameter,
                emptyList(),
                emptyList(),
                destination,
                containing.last().q(),
                p6g.ABSTRACT,
                w68.e
            )
            result.U0(true)
            return result
        }

        fun createValueParameter(
            containing: SyntheticFunctionDescriptor,
            index: Int,
            typeParam: cpn
        ): i9o {
            val string = typeParam.name.b()

            // Only the exact names T and E get fixed words. Any other name is lowercased, e.g.
            // "Key" becomes "key".
            val identifier = when (string) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> string.lowercase()
            }

            return j9o(
                containing,
                null,
                index,
                ti1.O.b(),
                qig.l(identifier),
                typeParam.q(),
                false,
                false,
                false,
                null,
                l7m.a
            )
        }
    }
}

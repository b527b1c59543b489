/*
 * Maps types to replacement projections through overridable hooks. By default, those hooks return
 * arguments and annotations unchanged and report the substitution as non-empty and
 * non-approximating. asSafeSubstitution wraps an instance in a delegate that forwards replacement,
 * emptiness and substitution queries but fixes the approximating and type-parameter flags to
 * false. asSubstitutor passes the instance to TypeSubstitutor.create, and EMPTY is a shared
 * instance that replaces nothing.
 */
package unnamed

abstract class TypeSubstitution {
    abstract fun getReplacement(key: KotlinType): TypeProjection?

    open fun isEmpty(): Boolean {
        // Returns false even when getReplacement yields nothing, so only overrides such as EMPTY
        // report emptiness.
        return false
    }

    open fun substituteArgument(argument: KotlinType, declarationSite: Variance): KotlinType? {
        return argument
    }

    open fun substituteType(kotlinType: Annotations): Annotations? {
        return kotlinType
    }

    open fun isApproximating(): Boolean {
        return false
    }

    open fun isFromTypeParameter(): Boolean {
        return false
    }

    fun asSafeSubstitution(): TypeSubstitution {
        return object : TypeSubstitution() {
            /**
             * Fixed to false regardless of the wrapped substitution's answer.
             */
            override fun isApproximating(): Boolean {
                return false
            }

            override fun isFromTypeParameter(): Boolean {
                return false
            }

            override fun getReplacement(key: KotlinType): TypeProjection? {
                return this@TypeSubstitution.getReplacement(key)
            }

            override fun isEmpty(): Boolean {
                return this@TypeSubstitution.isEmpty()
            }

            override fun substituteArgument(argument: KotlinType, declarationSite: Variance): KotlinType? {
                return this@TypeSubstitution.substituteArgument(argument, declarationSite)
            }

            override fun substituteType(kotlinType: Annotations): Annotations? {
                return this@TypeSubstitution.substituteType(kotlinType)
            }
        }
    }

    fun asSubstitutor(): TypeSubstitutor {
        return TypeSubstitutor.create(this)
    }

    companion object {
        val EMPTY: TypeSubstitution = object : TypeSubstitution() {
            // The Nothing? return type means every lookup yields null.
            override fun getReplacement(key: KotlinType): Nothing? {
                return null
            }

            override fun isEmpty(): Boolean {
                return true
            }

            override fun toString(): String {
                return "Empty TypeSubstitution"
            }
        }
    }
}

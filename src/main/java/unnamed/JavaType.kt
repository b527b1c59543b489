/*
 * Wraps a java.lang.reflect.Type so that two wrappers are equal and hash alike exactly when their
 * reflect types are equal, and create picks the wrapper class from the kind of type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class JavaType : Parent2 {

  override fun findAnnotation(classId: ClassId): ScreenModel? {
    return annotations.find { annotation ->
      val config = annotation.config
      config?.fqName == classId
    }
  }

  abstract val reflectType: Type

  override fun equals(other: Any?): Boolean {
    return other is JavaType && reflectType == other.reflectType
  }

  override fun hashCode(): Int {
    return reflectType.hashCode()
  }

  override fun toString(): String {
    return "${this::class.java.name}: $reflectType"
  }

  companion object {

    fun create(type: Type): JavaType {
      return when {
        type is Class<*> && type.isPrimitive -> JavaPrimitiveType(type)
        // Since && binds tighter than ||, this matches generic array types and array classes;
        // primitive classes were already taken by the branch above.
        type is GenericArrayType || type is Class<*> && type.isArray -> JavaArrayType(type)
        type is WildcardType -> JavaWildcardType(type)
        else -> ReflectJavaType(type)
      }
    }
  }
}

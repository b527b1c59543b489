/*
 * Maps Kotlin reflection objects to Java reflection members. A function or property is looked up
 * through ReflectionLookup, the caller's Member is taken, and the result is kept only if it is the
 * requested kind, otherwise null is returned. Getter and setter lookups go through getMethod on
 * the accessor function, and types are delegated to TypeMapper.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import kotlin.reflect.KFunction;
import kotlin.reflect.KType;

public abstract class ReflectionHelpersKt {
    public static final Constructor getConstructor(KFunction kFunction) {
        JvmCallable callable = ReflectionLookup.findCallable(kFunction);
        Caller caller;
        Member member;
        // No callable, or a callable without a caller, leaves member null, and null fails the
        // instanceof test, so null is returned.
        if (callable != null && (caller = callable.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        // A function backed by a method gives null here.
        if (member instanceof Constructor) {
            return (Constructor) member;
        }
        return null;
    }

    /**
     * Null when ReflectionLookup finds no property; otherwise whatever Java field the found
     * property reports.
     */
    public static final Field getBackingField(ReflectedProperty property) {
        JvmProperty findProperty = ReflectionLookup.findProperty(property);
        if (findProperty != null) {
            return findProperty.getJavaField();
        }
        return null;
    }

    public static final Method getGetterMethod(ReflectedProperty property) {
        return getMethod(property.getGetter());
    }

    public static final Method getMethod(KFunction kFunction) {
        JvmCallable callable = ReflectionLookup.findCallable(kFunction);
        Caller caller;
        Member member;
        if (callable != null && (caller = callable.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        // Mirror of getConstructor: only a Method member is returned, so a constructor reference
        // gives null.
        if (member instanceof Method) {
            return (Method) member;
        }
        return null;
    }

    public static final Method getSetterMethod(SetterProperty setterProperty) {
        return getMethod(setterProperty.getSetter());
    }

    public static final Type getJavaType(KType kType) {
        return TypeMapper.toJavaType(kType);
    }
}

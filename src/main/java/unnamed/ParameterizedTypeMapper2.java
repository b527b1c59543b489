/*
 * A single shared function object. It casts its argument to ParameterizedType and returns
 * JavaClassMapper.getRawClass for it, so any other argument type fails the cast.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;

public class ParameterizedTypeMapper2 implements Function1 {
    public static final ParameterizedTypeMapper2 INSTANCE = new ParameterizedTypeMapper2();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object it) {
        return JavaClassMapper.getRawClass((ParameterizedType) it);
    }
}

/*
 * Stateless singleton function that casts its argument to java.lang.reflect.ParameterizedType and
 * maps it with JavaClassMapper.mapType. Input of any other type throws ClassCastException.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;

public class ParameterizedTypeMapper implements Function1 {
    public static final ParameterizedTypeMapper INSTANCE = new ParameterizedTypeMapper();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ParameterizedType parameterizedType = (ParameterizedType) obj;
        return JavaClassMapper.mapType(parameterizedType);
    }
}

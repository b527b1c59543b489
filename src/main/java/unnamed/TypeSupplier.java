/*
 * Function0 that maps its reflected Type through JavaClassMapper.forType each time invoke is
 * called.
 */
package unnamed;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public class TypeSupplier implements Function0 {
    public final Type type;

    public TypeSupplier(Type type){
        this.type = type;
    }

    @Override
    public Object invoke() {
        return JavaClassMapper.forType(this.type);
    }
}

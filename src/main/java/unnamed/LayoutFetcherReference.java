/*
 * Binds an EntityLayoutApi instance into a one-argument Kotlin function, so a plain id string
 * becomes a layout request.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class LayoutFetcher extends AdaptedFunctionRef implements Function1 {
    public LayoutFetcher(Object receiver) {
        super(1, receiver, EntityLayoutApi.class, "layout", "layout(Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Ljava/util/Map;)Lio/reactivex/Single;", 0);
    }

    public final Single fetchLayout(String p1) {
        // The mask 14 (2 + 4 + 8) marks the second, third and fourth layout parameters as omitted,
        // so their declared defaults replace the passed nulls.
        return EntityLayoutApi.layout$default((EntityLayoutApi) this.receiver, p1, null, null, null, 14, null);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return fetchLayout((String) obj);
    }
}

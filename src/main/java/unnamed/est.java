/*
 * Assembles a dst from ten esx sources. zzb reads them in field order: it calls a() on the
 * concrete types of c through g, calls zzb on the others, and wraps i through zrx.a and krx.a into
 * a handle. The static b builds the same object from values already in hand.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class est implements lrx {
    public final esx a;
    public final esx b;
    public final esx c;
    public final esx d;
    public final esx e;
    public final esx f;
    public final esx g;
    public final esx h;
    public final esx i;
    public final esx j;

    public est(esx a, esx b, esx c, esx d, esx e, esx f, esx g, esx h, esx i, esx j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public static dst b(put component, Context context, uzv configuration, View view, pet renderer, out listener,
            jgu monitor, yau reporter, frx lazyHandle, Executor executor) {
        return new dst(component, context, configuration, view, renderer, listener, monitor, reporter, lazyHandle,
                executor);
    }

    @Override
    public final dst zzb() {
        // The cast ties field a to ixt; any other esx implementation here fails with
        // ClassCastException.
        put component = ((ixt) a).zzb();
        Context context = (Context) b.zzb();
        uzv configuration = ((kst) c).a();
        View view = ((jst) d).a();
        pet renderer = ((zst) e).a();
        out listener = ((lst) f).a();
        jgu monitor = ((aeu) g).a();
        yau reporter = (yau) h.zzb();
        // i itself is not called here; only the wrapped result of zrx.a and krx.a is passed on.
        frx lazyHandle = krx.a(zrx.a(i));
        Executor executor = (Executor) j.zzb();
        return new dst(component, context, configuration, view, renderer, listener, monitor, reporter, lazyHandle,
                executor);
    }
}

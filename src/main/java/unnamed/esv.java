/*
 * zzb builds a zqv from a fresh t7t, plus an int, a Context, c8t settings and a scheduled executor
 * read from the esx sources, along with the static r8t.a executor and a string from g.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class esv implements lrx {
    public final esx a;
    public final esx b;
    public final esx c;
    public final esx d;
    public final esx e;
    public final esx f;
    public final esx g;

    public esv(esx a, esx b, esx c, esx d, esx e, esx f, esx g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final Object zzb() {
        t7t session = new t7t();
        int intValue = ((htv) b).zzb();
        Context context = ((hht) c).a();
        c8t settings = (c8t) d.zzb();
        ScheduledExecutorService service = (ScheduledExecutorService) e.zzb();
        // The executor comes from the static r8t.a, not from an injected source; trx.b is called
        // on it and its result is ignored.
        wsw executor = r8t.a;
        trx.b(executor);
        String s = ((ctv) g).a();
        return new zqv(session, intValue, context, settings, service, executor, s);
    }
}

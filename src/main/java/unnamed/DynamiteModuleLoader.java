/*
 * Loads the Google Play services ads Dynamite module and exposes either its Context or an object
 * built by a BinderFactory from a class the module instantiates. Failures from loading,
 * instantiating or the factory surface as WrappedCheckedException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public abstract class DynamiteModuleLoader {
    public static Context getModuleContext(Context context) throws WrappedCheckedException {
        return loadModule(context).getModuleContext();
    }

    public static Object callModule(Context context, String str, BinderFactory binderFactory) throws WrappedCheckedException {
        try {
            return binderFactory.create(loadModule(context).instantiate(str));
        } catch (Exception e) {
            throw new WrappedCheckedException(e);
        }
    }

    public static DynamiteModule loadModule(Context context) throws WrappedCheckedException {
        try {
            // PREFER_REMOTE tells DynamiteModule to favour the module supplied by Google Play
            // services over a local copy.
            return DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
        } catch (Exception e) {
            throw new WrappedCheckedException(e);
        }
    }
}

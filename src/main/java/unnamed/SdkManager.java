/*
 * Builds and caches a single SdkManager for the process. The first getInstance call initializes
 * flags from the application context and attaches that context to the shared client holder. It
 * then builds the manager from the shared clock, executor and holder and initializes its main DAO.
 * When the session-keys flag is on, it registers every parsed session key with the session DAO and
 * installs a listener holding the same key map. Later calls return the cached instance whatever
 * context they pass.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public abstract class SdkManager {
    public static SdkManager instance;

    /**
     * Synchronized on the class, so concurrent first calls build only one instance.
     */
    public static synchronized SdkManager getInstance(Context context) {
        SdkManager existing = SdkManager.instance;
        if (existing != null) {
            return existing;
        }
        Context applicationContext = context.getApplicationContext();
        // Flags are initialized first, before any flag value is read below.
        Flags2.initialize(applicationContext);
        ClientHolder holder = SupplierCache.getRuntime().getClientHolder();
        holder.attach(applicationContext);
        SdkManagerBuilder builder = new SdkManagerBuilder(null);
        builder.setContext(applicationContext);
        builder.setClock(SupplierCache.getClock());
        builder.setClientHolder(holder);
        builder.setExecutor(SupplierCache.getExecutor());
        (SdkManager.instance = builder.build()).getDao().initialize();
        SessionDao sessionDao = SdkManager.instance.getSessionDao();
        Flag enabledFlag = Flags2.SESSION_KEYS_ENABLED;
        if ((Boolean) ConfigStore.getInstance().get(enabledFlag)) {
            SupplierCache.prepare();
            Flag keysFlag = Flags2.SESSION_KEYS;
            // The keys come from parsing the SESSION_KEYS string; only the map's keys are
            // registered, and the full map goes to the listener.
            Map keys = StringMaps.parseKeyValues((String) ConfigStore.getInstance().get(keysFlag));
            for (String key : (Set<String>) keys.keySet()) {
                sessionDao.register(key);
            }
            sessionDao.setListener(new SessionKeyListener(sessionDao, keys));
        }
        return SdkManager.instance;
    }

    public abstract MainDao getDao();

    public abstract EventDao getEventDao();

    public abstract SessionDao getSessionDao();
}

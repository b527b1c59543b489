/*
 * Process-wide singleton that builds the three modules once and hands out those same instances
 * through static getters, so every caller shares them.
 */
package unnamed;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE;

    public final RsxModule rsxModule;
    public final UsxModule usxModule;
    public final FtxModule ftxModule;

    static {
        // Static initialization runs once per class loader, so the modules are created on first
        // use of this class.
        ServiceLocator serviceLocator = new ServiceLocator();
        INSTANCE = serviceLocator;
    }

    public ServiceLocator() {
        RsxModule rsxModule = new RsxModule();
        UsxModule usxModule = new UsxModule();
        FtxModule ftxModule = new FtxModule();
        this.rsxModule = rsxModule;
        this.usxModule = usxModule;
        this.ftxModule = ftxModule;
    }

    public static RsxModule getRsxModule() {
        return INSTANCE.rsxModule;
    }

    public static UsxModule getUsxModule() {
        return INSTANCE.usxModule;
    }

    public static FtxModule getFtxModule() {
        return INSTANCE.ftxModule;
    }
}

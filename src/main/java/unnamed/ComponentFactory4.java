/*
 * Static helper that asks a ComponentProvisioner to create a ServiceInstance3 from the player
 * config, service, error source, analytics and dialogs, then checks the result with
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ComponentFactory4 implements Factory2 {
    public static ServiceInstance3 createComponent(ComponentProvisioner factory, PlayerFeatureConfig playerFeatureConfig, ServiceInstance2 serviceInst, VideoErrorSource errorSource, SessionAnalytics sessionAnalytics, DialogController dialogs) {
        return (ServiceInstance3) Preconditions3.checkNotNull(factory.create(playerFeatureConfig, serviceInst, errorSource, sessionAnalytics, dialogs));
    }
}

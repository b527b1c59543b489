/*
 * Single callback that receives an event bus and a load-content player command to configure.
 */
package unnamed;

public interface RouteConfigurer {
    void configure(EventBus eventBus, PlayerCommand.LoadContent loadContent);
}

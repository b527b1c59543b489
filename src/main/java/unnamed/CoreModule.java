/*
 * Builds its BaseTask3 parent around GeneratedMessageLite2's default instance and declares no
 * members of its own.
 */
package unnamed;

public final class CoreModule extends BaseTask3
        implements DynamicMessage2 {

    public CoreModule(Settings2 settings) {
        super(GeneratedMessageLite2.getDefaultInstance());
    }
}

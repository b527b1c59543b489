package unnamed;

/**
 * The navigator a screen's completion goes through (ActivityIntentProvider3: the onboarding's
 * interest selection, once done, opens the screen that follows it).
 */
public interface Repository2 extends UiEventListener {
}

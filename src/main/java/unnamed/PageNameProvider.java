package unnamed;

/**
 * A page name for a layout's analytics that overrides the one the layout's view model uses
 * (CardItemViewModel.withPageNameProvider).
 */
public interface PageNameProvider {
}

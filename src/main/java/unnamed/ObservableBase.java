/*
 * Abstract type that adds nothing to AdaptiveCardModel.Element2.BaseComponent; subclasses get all
 * their behaviour from that base.
 */
package unnamed;

public abstract class ObservableBase extends AdaptiveCardModel.Element2.BaseComponent {}

/*
 * Resolves a CardFeedMapper from the module using strings and device input, then checks it with
 * Preconditions3.checkProvided.
 */
package unnamed;

public abstract class ResultExtractor implements Factory2 {

    public static CardFeedMapper resolve(CardFeedModule cardFeedModule, ResourceStrings resourceStrings, DeviceInput deviceInput) {
        return Preconditions3.checkProvided(cardFeedModule.provideCardFeedMapper(resourceStrings, deviceInput));
    }
}

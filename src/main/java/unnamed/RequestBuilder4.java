/*
 * Builder contract: withConfig and withListener each return a builder for chaining, and build
 * produces a PendingResult.
 */
package unnamed;

public interface RequestBuilder4 {
    PendingResult build();

    RequestBuilder4 withConfig(AdTypeInfo adTypeInfo);

    RequestBuilder4 withListener(NavigationConfig navigationConfig);
}

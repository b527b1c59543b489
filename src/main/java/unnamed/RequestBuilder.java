/*
 * Declares a fluent request builder in which the options, sorting and paging setters return the
 * builder and build ends the chain.
 */
package unnamed;

public interface RequestBuilder extends BuilderContract {
    RequestBuilder withOptions(AdUnitId param);

    RequestBuilder withSorting(SortingOption sortProps);

    RequestBuilder withPaging(NavigationConfig pageState);

    BuiltRequest build();

}

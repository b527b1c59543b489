/*
 * Fluent request builder: each with-method returns RequestBuilder2 so calls chain, and build
 * produces the Request.
 */
package unnamed;

public interface RequestBuilder2 extends RequestBase {
	RequestBuilder2 withConfig(AdConfig2 adConfig);
	RequestBuilder2 withFilter(EmptyListener2 filter);
	RequestBuilder2 withSort(SingletonProvider3 sort);
	RequestBuilder2 withPaging(AdUnitId paging);
	RequestBuilder2 withSource(NavigationConfig source);
	RequestBuilder2 withSchema(Schema schema);
	RequestBuilder2 withOptions(SourcePair options);
	Request build();
}

/*
 * Fluent builder over a SearchRequest that starts from SearchRequest.getDefaultInstance(). Each
 * setter first calls i(), then writes its field through a SearchRequest static setter on b, and
 * returns this for chaining.
 */
package unnamed;

public final class SearchRequestBuilder extends xmr implements xpr {
        public SearchRequestBuilder(MarkerBase marker) {
            super(SearchRequest.getDefaultInstance());
        }

        public final SearchRequestBuilder setName(String value) {
            this.i();
            SearchRequest.setName((SearchRequest)this.b, value);
            return this;
        }

        public final SearchRequestBuilder setPayload(ByteString2 value) {
            this.i();
            SearchRequest.setPayload((SearchRequest)this.b, value);
            return this;
        }

        public final SearchRequestBuilder setSource(StatusEnum value) {
            this.i();
            SearchRequest.setSource((SearchRequest)this.b, value);
            return this;
        }
    }

/*
 * Builds a MutableBase from the given builder after setting the client config as its option.
 */
package unnamed;

public final class RequestFactory3 {
    public final MutableBase buildRequest(MutableBase.Builder builder, ClientConfig noopBuilder) {
        return builder.setOption(noopBuilder).build();
    }
}

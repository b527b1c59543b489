/*
 * Injection factory that gets a FeedSession from the module and requires it to be non-null. get,
 * create and provide all go through the module.
 */
package unnamed;

public final class RetrofitProvider implements Factory2 {
    public final ProviderHolder3 module;
    public RetrofitProvider(ProviderHolder3 module) {this.module = module;}
    public static  RetrofitProvider create(ProviderHolder3 module) {return new RetrofitProvider(module);}
    public static FeedSession provide(ProviderHolder3 instance) {
        return Preconditions3.checkNotNull(instance.provideFeedSession());
    }
    @Override public FeedSession get() { return provide(module); }
}

/*
 * Service lookup contract: implementers supply single-binding and multi-binding providers by key.
 * The default methods build keys from classes and unwrap the providers, and getOrNull returns null
 * when no single binding exists.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator4 {
    default Object getOrNull(ServiceKey serviceKey) {
        ServiceBinding binding = getProviderOrNull(serviceKey);
        if (binding == null) {
            return null;
        }
        return binding.get();
    }

    default ServiceBinding getProvider(Class cls) {
        return getProviderOrNull(ServiceKey.of(cls));
    }

    ServiceBinding getProviderOrNull(ServiceKey serviceKey);

    ServiceBinding getBindingsProvider(ServiceKey serviceKey);

    default Set getAll(ServiceKey serviceKey) {
        return (Set) getBindingsProvider(serviceKey).get();
    }

    default Object get(Class cls) {
        return getOrNull(ServiceKey.of(cls));
    }

    default Set getAllInstances(Class cls) {
        return getAll(ServiceKey.of(cls));
    }
}

/*
 * Always returns a new plain Provider; a subclass replaces createProvider to choose another kind.
 */
package providerfactory;

import provider.Provider;

/**
 * Creates the base provider; SdkGatedFactory overrides it by SDK level.
 */
public class ProviderFactory {
    public Provider createProvider() {
        return new Provider();
    }
}

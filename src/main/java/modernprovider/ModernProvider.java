package modernprovider;

import provider.Provider;

/**
 * The provider for SDK 34 and up, or when the SDK level is unknown.
 */
public class ModernProvider extends Provider {
}

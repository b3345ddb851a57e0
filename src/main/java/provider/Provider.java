package provider;

/**
 * What a ProviderFactory creates; the base provider, used below SDK 34.
 */
public class Provider {
}

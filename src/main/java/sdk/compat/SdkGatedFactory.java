/*
 * Chooses which Provider createProvider returns according to the platform API level, read once
 * through reflection so that loading it cannot fail where android.os.Build is absent.
 */
package sdk.compat;

import java.lang.reflect.Field;

import modernprovider.ModernProvider;
import provider.Provider;
import providerfactory.ProviderFactory;

/**
 * Returns ModernProvider when the SDK level is unknown or at least 34;
 * otherwise falls back to the base factory.
 */
public class SdkGatedFactory extends ProviderFactory {

    /**
     * A null level counts as new enough for any requirement. Example: sdk 33 with level 34 gives
     * false, while a null sdk gives true.
     */
    private boolean isSdkAtLeast(int level) {
        Integer sdk = SdkVersion.sdkInt;
        return sdk == null || sdk >= level;
    }

    @Override
    public Provider createProvider() {
        if (isSdkAtLeast(34)) {
            return new ModernProvider();
        } else {
            return super.createProvider();
        }
    }


    private static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        /**
         * Computed once, when SdkVersion is first initialised on the first isSdkAtLeast call; the
         * value then stays fixed for the process.
         */
        public static final Integer sdkInt = loadSdkInt();

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        private static Integer loadSdkInt() {
            Integer value = null;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Field field = versionClass.getField("SDK_INT");

                Object raw = field.get(null);
                if (raw instanceof Integer) {
                    value = (Integer) raw;
                } else {
                    value = null;
                }
            } catch (Throwable ignored) {
                value = null;
            }
            // Zero or negative readings become null, which isSdkAtLeast treats as new enough.
            return (value != null && value > 0) ? value : null;
        }
    }


}

/*
 * Checks which provider SdkGatedFactory creates at three SDK levels, each in its own test class.
 * The first is a plain JUnit run, the second uses Robolectric's default level, and the third
 * forces the level to 33 through reflection.
 */
package sdk.compat

import android.os.Build
import modernprovider.ModernProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import provider.Provider

/** Outside Android the SDK level can't be read: the modern provider. */
class SdkGatedFactoryTest {
    @Test
    fun anUnknownLevelGivesTheModernProvider() {
        assertTrue(SdkGatedFactory().createProvider() is ModernProvider)
    }
}

/** Robolectric's SDK 35, at least 34: the modern provider. */
@RunWith(RobolectricTestRunner::class)
class SdkGatedFactoryAt35Test {
    @Test
    fun level35GivesTheModernProvider() {
        assertTrue(SdkGatedFactory().createProvider() is ModernProvider)
    }
}

/**
 * SdkGatedFactory reads the level once per class loader, so a level below 34 is set in a sandbox
 * of its own (another looper mode) before its first use.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.LEGACY)
class SdkGatedFactoryBelow34Test {
    @Test
    fun level33GivesTheBaseProvider() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        // Comparing the exact class, rather than using is, rules out any subclass of Provider, so
        // only the base provider itself passes.
        assertEquals(Provider::class.java, SdkGatedFactory().createProvider().javaClass)
    }
}

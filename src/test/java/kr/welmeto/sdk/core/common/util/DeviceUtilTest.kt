/*
 * Checks DeviceUtil's root, emulator and test-device checks under Robolectric, changing Build
 * fields through ShadowBuild. testDeviceIds is shared static state, so clearTestDevices empties it
 * after each test to keep later tests from seeing ids added here.
 */
package kr.welmeto.sdk.core.common.util

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceUtilTest {

    @After
    fun clearTestDevices() = DeviceUtil.testDeviceIds.clear()

    @Test
    fun robolectricDeviceIsNeitherRootedNorEmulator() {
        assertFalse(DeviceUtil.isRootingDevice())
        assertFalse(DeviceUtil.isEmulator())
        // Robolectric's default Build values and file system make all three checks false.
        assertFalse(DeviceUtil.checkEmulatorFiles())
    }

    @Test
    fun testKeysBuildIsRooted() {
        ShadowBuild.setTags("test-keys")
        assertTrue(DeviceUtil.isRootingDevice())
    }

    @Test
    fun emulatorBuildFieldsAreEmulator() {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:userdebug/dev-keys")
        assertTrue(DeviceUtil.isEmulator())
        // Resetting between the two cases makes the hardware value alone turn isEmulator true,
        // without the fingerprint set above.
        ShadowBuild.reset()
        ShadowBuild.setHardware("ranchu")
        assertTrue(DeviceUtil.isEmulator())
    }

    @Test
    fun onlyHeldAdIdsAreTestDevices() {
        val gaid = "38400000-8cf0-11bd-b23e-10b96e40000d"
        // An ad id counts as a test device only after it is added to testDeviceIds, and adding one
        // id leaves any other id false.
        assertFalse(DeviceUtil.isTestDevice(gaid))
        DeviceUtil.testDeviceIds.add(gaid)
        assertTrue(DeviceUtil.isTestDevice(gaid))
        assertFalse(DeviceUtil.isTestDevice("00000000-0000-0000-0000-000000000000"))
    }
}

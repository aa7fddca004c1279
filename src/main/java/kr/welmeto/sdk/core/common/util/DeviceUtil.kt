/*
 * Answers device questions from Build fields and from whether fixed file paths exist. Each check
 * reads the system afresh on every call and keeps no result. Test-device status comes only from
 * the contents of testDeviceIds.
 */
package kr.welmeto.sdk.core.common.util

import android.os.Build
import java.io.File

/**
 * Device checks: rooting and emulators (the offer wall refuses both) and test devices (debug
 * logging).
 */
object DeviceUtil {
    private val SU_PATHS = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/su/bin/su", "/system/app/Superuser.apk"
    )

    private val EMULATOR_FILES = listOf(
        "/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe", "/sys/qemu_trace",
        "/system/bin/qemu-props", "/system/lib/libc_malloc_debug_qemu.so",
        "/dev/socket/genyd", "/dev/socket/baseband_genyd"
    )

    /**
     * Ad ids of the SDK's own test devices. It starts empty, so no device is a test device until
     * an id is added.
     */
    internal val testDeviceIds = mutableSetOf<String>()

    /**
     * True when the build is signed with test keys or an su binary exists in a usual place.
     */
    fun isRootingDevice(): Boolean {
        // Build.TAGS can be null; the comparison with true turns that into false instead of
        // throwing.
        return Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
    }

    /**
     * True when the Build fields name an emulator image (generic, goldfish, ranchu, sdk_gphone,
     * Genymotion and the like).
     */
    fun isEmulator(): Boolean {
        // Any single match makes it true, and the checks stop at the first one. The BRAND test
        // also needs DEVICE to match.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk_gphone") ||
                Build.PRODUCT == "google_sdk" ||
                Build.PRODUCT == "sdk" ||
                Build.PRODUCT.contains("emulator")
    }

    /**
     * True when a file that only emulators have (qemu pipes, Genymotion sockets) exists.
     */
    fun checkEmulatorFiles(): Boolean {
        // Existence alone counts, and the first path found ends the search.
        return EMULATOR_FILES.any { File(it).exists() }
    }

    fun isTestDevice(gaid: String): Boolean {
        // The match is exact and case-sensitive: the id must equal a stored entry character for
        // character.
        return gaid in testDeviceIds
    }
}

package kr.welmeto.sdk.core.common.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Kotlin Extension function to get a Serializable object from an Intent
 * based on the Android API level.
 *
 * @param T The type of the Serializable object.
 * @param key The key used to store the Serializable object in the Intent.
 * @return The Serializable object cast to type T, or null if not found.
 */
inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    // From API 33 the typed overload checks the class. Earlier releases cast instead, which throws
    // ClassCastException on a mismatch rather than returning null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializableExtra(key) as T?
    }
}

/**
 * getSerializable 사용법 참고
 */
inline fun <reified T : Serializable> Intent.getSerializableList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Only the container is checked. Element types are unverified, so a wrong type fails only
        // when an element is read.
        this.getSerializableExtra(key, ArrayList::class.java) as? ArrayList<T> // 33
    } else {
        @Suppress("DEPRECATION")
        this.getSerializableExtra(key) as? ArrayList<T> // below 33
    }
}

/**
 * The same lookup for a Bundle. It gives null when the key is missing or the value is not an
 * ArrayList.
 */
inline fun <reified T : Serializable> Bundle.getSerializableList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, ArrayList::class.java) as? ArrayList<T>
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key) as? ArrayList<T>
    }
}

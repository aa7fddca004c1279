/*
 * Gives each SDK activity a view binding from bindingFactory, a preferences object, a portrait
 * lock and system bars coloured from WelmeTo.uikitConfig.titleBgColor. onCreate keeps a fixed
 * order: the binding is built first, because the content view and the inset setup both read
 * binding.root. Below API 35 the window's status bar colour is set directly. From API 35 the root
 * view takes the system bars' bottom inset as padding and a StatusBarCustomView with id status_bar
 * paints the colour instead. Either way the status bar icons are chosen by the brightness of that
 * colour.
 */
package kr.welmeto.sdk.core.base

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.util.ProcessChecker
import kr.welmeto.sdk.core.ui.view.StatusBarCustomView
import kr.welmeto.sdk.data.local.WelmeToSharedPreference

/**
 * Base Activity for SDK Activities.
 *
 * Handles:
 * - ViewBinding initialization
 * - Status bar and navigation bar insets
 * - Process restart detection
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Reading binding before onCreate assigns this throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    private lateinit var _binding: T
    val binding: T
        get() = _binding
    /**
     * Called once per onCreate; the root of the binding it returns becomes the content view.
     */
    abstract fun bindingFactory(): T

    lateinit var prefs: WelmeToSharedPreference

    // Check process restart and finish if needed
    private fun checkPid() {
        // finish() does not return from onCreate, so the rest of the setup still runs after it.
        if (ProcessChecker.isProcessRestarted(this)) {
            finish()
        }
    }

    /**
     * For example, "blue" or "#3396ff" parse directly, while "abc" logs a warning and gives
     * #3396ff; the fallback is not guarded, so an unparsable fallback would throw.
     */
    private fun safeParseColor(color: String, fallback: String = "#3396ff"): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Log.w("ColorParser", "Invalid color '$color': ${e.message}")
            Color.parseColor(fallback)
        }
    }

    private fun setStatusBar() {
        // Returns null when the layout has no status_bar view, and then nothing is painted.
        val statusBar = binding.root.findViewById<StatusBarCustomView>(R.id.status_bar)
        statusBar?.let {
            it.setBgColor(safeParseColor(WelmeTo.uikitConfig.titleBgColor))
        }
    }

    /**
     * Luminance runs from 0 to 1, so white (1.0) gets dark icons, while the fallback #3396ff
     * (about 0.30) keeps light icons.
     */
    private fun setStatusBarAppearance() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)

        // A light bar colour (white or any other) gets dark status bar icons.
        if (ColorUtils.calculateLuminance(safeParseColor(WelmeTo.uikitConfig.titleBgColor)) > 0.5) {
            controller.isAppearanceLightStatusBars = true
        } else {
            controller.isAppearanceLightStatusBars = false
        }
    }

    private fun setupNavigationBarInset() {
        val rootView = binding.root

        // Returning insets unconsumed lets child views still receive them, and each new inset pass
        // replaces the bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(bottom = sysBars.bottom)
            insets
        }
    }

    private fun setupSystemInsets() {
        setStatusBarAppearance()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.statusBarColor = safeParseColor(WelmeTo.uikitConfig.titleBgColor)
        } else {
            setupNavigationBarInset()
            setStatusBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        _binding = bindingFactory()
        prefs = WelmeToSharedPreference(this)
        checkPid()
        setContentView(binding.root)
        setupSystemInsets()
    }
}

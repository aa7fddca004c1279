package kr.welmeto.sdk.core.common.util

import android.content.Context
import android.os.Process

import androidx.core.content.edit

object ProcessChecker {

    private const val PREF_NAME = "process_checker"
    private const val KEY_LAST_PID = "last_pid"
    private const val INVALID_PID = -1

    /**
     * 앱 프로세스가 새로 시작되었는지 확인.
     * - 백그라운드 → 포그라운드 복귀는 false
     * - 완전히 종료 후 재시작은 true
     */
    fun isProcessRestarted(context: Context): Boolean {
        // Always false until saveCurrentPid has run. After it runs in this process, this stays
        // false until the PID changes.
        val currentPid = Process.myPid()
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val lastPid = prefs.getInt(KEY_LAST_PID, INVALID_PID)

        // 저장된 PID가 없는 경우(lastPid == INVALID_PID)는 false
        return lastPid != INVALID_PID && lastPid != currentPid
    }

    /**
     * 현재 PID를 저장.
     */
    fun saveCurrentPid(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // edit {} applies asynchronously.
        prefs.edit { putInt(KEY_LAST_PID, Process.myPid()) }
    }
}

/*
 * Tracks install state of campaigns in the local campaign database when packages are added or
 * removed. onReceive takes the package name from the intent data, holds the broadcast open with
 * goAsync, and on the IO dispatcher passes additions to setInstallStateInstalled and removals to
 * setInstallStateNone. Both look up campaigns by package name and write a new install state
 * through the repository; an install of a CPE campaign also launches the app.
 */
package kr.welmeto.sdk.feature.offerwall.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.local.db.CampaignType
import kr.welmeto.sdk.data.local.db.InstallType
import kr.welmeto.sdk.data.local.repository.CampaignDBRepository

class AppInstalledReceiverApi26(
    private val campaignDBRepository: CampaignDBRepository
) : BroadcastReceiver() {

    companion object {
        val TAG: String = AppInstalledReceiverApi26::class.java.simpleName
    }

    /**
     * Returns early when no campaign matches the package; failures in lookup, update or launch are
     * caught and logged here.
     */
    internal suspend fun setInstallStateInstalled(packageName: String, context: Context?) {
        try {
            val campaigns = campaignDBRepository.getCampaigns(packageName)
            if (campaigns.isEmpty()) return

            // The sort only orders the log lines, since each pass calls the update with the same
            // package name and state.
            campaigns.sortedBy { it.lastClickedAt }.forEach {
                campaignDBRepository.updateCampaignByBundle(
                    packageName,
                    InstallType.INSTALLED
                )
                LogUtil.p(TAG, "db update : ${it.copy(installState = InstallType.INSTALLED)}")
            }

            // CPE campaigns launch the freshly installed app right away
            if (campaigns.last().campaignType == CampaignType.CPE) {
                // With a null context nothing is launched; the CPE check reads the last element of
                // the unsorted list returned by getCampaigns.
                context?.let { pContext ->
                    val intent =
                        pContext.packageManager.getLaunchIntentForPackage(packageName)
                    pContext.startActivity(intent)
                }
            }

        } catch (ex: Exception) {
            LogUtil.d(TAG, "setInstallStateInstalled exception : ${ex.message}")
        }
    }

    /**
     * Unlike the install path this has no empty check, so an empty result just logs a size of 0.
     */
    internal suspend fun setInstallStateNone(packageName: String) {
        try {
            val campaigns =
                campaignDBRepository.getCampaigns(packageName)
            LogUtil.p(TAG, "campaigns size : ${campaigns.size}")
            LogUtil.p(TAG, campaigns.toString())
            campaigns.forEach {
                campaignDBRepository.updateCampaignByBundle(packageName, InstallType.NONE)
                LogUtil.p(TAG, "db update : ${it.copy(installState = InstallType.NONE)}")
            }
        } catch (ex: Exception) {
            LogUtil.d(TAG, "setInstallStateNone exception : ${ex.message}")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing action becomes an empty string, which matches neither branch, so the coroutine
        // only finishes the pending result.
        val action = intent?.action ?: ""
        val uri = intent?.data
        uri?.let {
            // Package broadcasts carry a package: URI, so package:com.example.app yields
            // com.example.app.
            val packageName = it.schemeSpecificPart
            LogUtil.p(TAG, "packageName : ${packageName}")

            // The database work runs on the IO dispatcher, so onReceive returns before it
            // finishes; goAsync keeps the broadcast open until then.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    when (action) {
                        Intent.ACTION_PACKAGE_ADDED -> {
                            Log.d(TAG, "ACTION_PACKAGE_ADDED : $packageName")
                            setInstallStateInstalled(packageName, context)
                        }
                        Intent.ACTION_PACKAGE_REMOVED -> {
                            Log.d(TAG, "ACTION_PACKAGE_REMOVED : $packageName")
                            setInstallStateNone(packageName)
                        }
                    }

                } catch (e: Exception) {
                    LogUtil.e(TAG, e)
                } finally {
                    // Runs in finally so the broadcast is released even when a handler throws.
                    pendingResult.finish()
                }
            }

        }

        // Logged as soon as the coroutine is launched, usually before its work completes.
        LogUtil.p(TAG, "onReceive is ending")
    }
}

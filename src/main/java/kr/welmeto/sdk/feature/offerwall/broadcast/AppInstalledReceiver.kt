/*
 * Updates the stored install state of campaigns when a package is installed or removed, and opens
 * the installed app for a CPE campaign. onReceive reads the package name from the intent data,
 * then moves the work onto an IO coroutine under goAsync. It hands the package to
 * setInstallStateInstalled or setInstallStateNone by action. Each helper builds a
 * ParticipationRepository over the campaign DAO, reads that package's campaigns and writes a new
 * InstallType. Failures are logged and swallowed, and the pending result is finished on every
 * path.
 */
package kr.welmeto.sdk.feature.offerwall.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import kotlinx.coroutines.Dispatchers

import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.local.db.CampaignDatabase
import kr.welmeto.sdk.data.local.db.CampaignType
import kr.welmeto.sdk.data.local.db.InstallType
import kr.welmeto.sdk.data.local.repository.ParticipationRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppInstalledReceiver : BroadcastReceiver() {

    companion object {
        val TAG: String = AppInstalledReceiver::class.java.simpleName
    }

    /**
     * 앱 설치 완료 일 경우 설치 상태값 변경
     */
    private suspend fun setInstallStateInstalled(packageName: String, context: Context) {
        try {
            val dao = CampaignDatabase.getDatabase(context).campaignDao()
            val repository = ParticipationRepository(dao)
            val campaigns = repository.getCampaigns(packageName)
            // Returning on no match also keeps campaigns.last() below from throwing on an empty
            // list.
            if (campaigns.isEmpty()) return

            //마지막에 클릭한 캠페인 순으로 오름차순 정렬
            campaigns.sortedBy { it.lastClickedAt }.map {
                //update the installType in db
                repository.updateCampaignByBundle(packageName, InstallType.INSTALLED)
                // The copy exists only for the log line; the entries in campaigns keep their old
                // state.
                LogUtil.p(TAG, "db update : ${it.copy(installState = InstallType.INSTALLED)}")
            }

            //실행형 캠페인(CPE)일 경우 즉시 app open
            if (campaigns.last().campaignType == CampaignType.CPE) {
                // last() is read from the list as the repository returned it, not from the sorted
                // copy.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                context.startActivity(launchIntent)
            }

        } catch (e: Exception) {
            // Errors, including a failed startActivity, stop here, so the coroutine's finally
            // still finishes the broadcast.
            LogUtil.d(TAG, "setInstallStateInstalled exception : ${e.message}")
        }
    }

    /**
     * 앱이 삭제 된 경우 설치 상태값 변경
     */
    private suspend fun setInstallStateNone(packageName: String, context: Context) {
        try {

            val dao = CampaignDatabase.getDatabase(context).campaignDao()
            val repository = ParticipationRepository(dao)

            // An empty list just skips the loop.
            val campaigns = repository.getCampaigns(packageName)

            LogUtil.p(TAG, "campaigns size : ${campaigns.size}")
            LogUtil.p(TAG, campaigns.toString())

            campaigns.forEach {
                repository.updateCampaignByBundle(packageName, InstallType.NONE)
                LogUtil.p(TAG, "db update : ${it.copy(installState = InstallType.NONE)}")
            }

        } catch (e: Exception) {
            LogUtil.d(TAG, "setInstallStateNone exception : ${e.message}")
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or action becomes an empty string, which matches neither action, so no
        // campaign is updated.
        val action = intent?.action ?: ""
        val packageUri = intent?.data
        // Without a data URI, goAsync is never called and the broadcast completes when onReceive
        // returns.
        if (packageUri != null) {
            // For a URI such as package:com.example.app this yields com.example.app.
            val packageName = packageUri.schemeSpecificPart
            LogUtil.p(TAG, "packageName : $packageName")

            // The launched work runs after onReceive returns; goAsync keeps the broadcast, and so
            // the process, alive until it finishes.
            val scope = CoroutineScope(Dispatchers.IO)
            val pendingResult = goAsync()

            scope.launch {
                try {
                    if (action == Intent.ACTION_PACKAGE_ADDED) {
                        Log.d(TAG, "ACTION_PACKAGE_ADDED : $packageName")
                        setInstallStateInstalled(packageName, context)
                    } else if (action == Intent.ACTION_PACKAGE_REMOVED) {
                        Log.d(TAG, "ACTION_PACKAGE_REMOVED : $packageName")
                        setInstallStateNone(packageName, context)
                    }

                } catch (e: Exception) {
                    LogUtil.e(TAG, e)
                } finally {
                    // Runs on success and on failure, releasing the broadcast held by goAsync.
                    pendingResult.finish()
                }
            }
        }

        // This is logged while the launched work may still be running.
        LogUtil.p(TAG, "onReceive is ending")
    }
}

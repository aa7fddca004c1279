/*
 * Checks that stored joins of CPI and CPE campaigns follow package broadcasts: an add marks every
 * row of that bundle INSTALLED, and a removal sets it back to NONE. An add also opens the app, but
 * only when the last joined campaign for it is CPE. Rows come either straight from the DAO or from
 * a real join through CampaignDetailActivity. receivers returns both the manifest receiver and
 * AppInstalledReceiverApi26, so each test runs the same rules against both. started drains
 * Robolectric's queue of started activities, so a test calls it once to clear that queue before
 * the broadcast it checks.
 */
package kr.welmeto.sdk.install

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import kotlinx.coroutines.runBlocking
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.data.local.WelmeToSharedPreference
import kr.welmeto.sdk.data.local.db.Campaign
import kr.welmeto.sdk.data.local.db.CampaignDatabase
import kr.welmeto.sdk.data.local.db.CampaignType
import kr.welmeto.sdk.data.local.db.InstallType
import kr.welmeto.sdk.data.local.repository.ParticipationRepository
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.feature.campaign.DetailScreenType
import kr.welmeto.sdk.feature.campaign.UIType
import kr.welmeto.sdk.feature.campaign.detail.CampaignDetailActivity
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import kr.welmeto.sdk.feature.offerwall.broadcast.AppInstalledReceiverApi26
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Install tracking of joined CPI/CPE campaigns: stored rows follow package broadcasts. */
@RunWith(RobolectricTestRunner::class)
class InstallTrackingTest {
    /**
     * A getter, because Robolectric creates a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = CampaignDatabase.getDatabase(app).campaignDao()

    @Before
    fun reset() = SdkTestHost.resetSdk()

    /**
     * The install states of every row with this bundle, in the DAO's order; tests compare whole
     * lists, so they rely on that order.
     */
    private fun states(bundle: String) = runBlocking { dao.getCampaignsByBundle(bundle) }.map { it.installState }

    /**
     * Package broadcasts carry the package as a package: URI in their data.
     */
    private fun intent(action: String, pkg: String) = Intent(action, Uri.parse("package:$pkg"))

    /** The packages of the activities started since the last call. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.`package` ?: it.component?.packageName }.toList()

    /** Gives [pkg] a launcher activity, so getLaunchIntentForPackage finds one. */
    private fun installLauncher(pkg: String) {
        // Without a launcher activity getLaunchIntentForPackage returns null, so no start of the
        // app could be seen.
        val launcher = ComponentName(pkg, "$pkg.MainActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** Lets a broadcast that should change nothing finish its background work. */
    private fun settle() = repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun row(id: Long, type: CampaignType, bundle: String, joinedAt: Long, state: InstallType = InstallType.NONE) =
        Campaign(id, joinedAt, "install-rules", state, type, bundle, joinedAt, id, "q$id", "link$id")

    /** Gives [intent] to this receiver as Android does, with the pending result that goAsync takes. */
    private fun BroadcastReceiver.deliver(context: Context, intent: Intent) {
        // goAsync takes the receiver's pending result, so a new one is set before each delivery.
        pendingResult = BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0)
        onReceive(context, intent)
    }

    /** The manifest receiver as Android finds it, and the offer wall's run-time one, each given a broadcast as Android would. */
    private fun receivers(): List<(Intent) -> Unit> {
        // Finds this app's manifest receiver for ACTION_PACKAGE_ADDED; single() fails unless there
        // is exactly one.
        val declared = app.packageManager.queryBroadcastReceivers(intent(Intent.ACTION_PACKAGE_ADDED, PUZZLE).setPackage(app.packageName), 0)
        // The receiver is built through its no-argument constructor from its class name, as
        // Android builds manifest receivers.
        val manifest = Class.forName(declared.single().activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // It gets a ParticipationRepository over the same DAO, so both receivers read and write
        // the same table.
        val runtime = AppInstalledReceiverApi26(ParticipationRepository(dao))
        return listOf({ i -> manifest.deliver(app, i) }, { i -> runtime.deliver(screen, i) })
    }

    /** Opens the offer wall for [userId] as a host app would; it registers the run-time receiver. */
    private fun openOfferWall(userId: String): OfferWallActivity {
        // The privacy agreement and the app id are set before startOfferWall, as a host app would
        // set them.
        WelmeToSharedPreference(app).isPrivacyAgreed = true
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelmeTo.setAppId("welmeto-demo-app")
        WelmeTo.startOfferWall(host, userId)
        return SdkTestHost.next(host, OfferWallActivity::class.java).get()
    }

    /**
     * single fails unless load 0 holds exactly one campaign with this id.
     */
    private fun listed(id: Long) = runBlocking { CampaignRepository().loadCampaign(0) }.data.single { it.id == id }

    /** Opens [campaign]'s detail screen as the campaign list does and taps its button; waits for its stored row. */
    private fun join(offerWall: Activity, campaign: CampaignData) {
        val detail = Robolectric.buildActivity(CampaignDetailActivity::class.java,
            Intent(offerWall, CampaignDetailActivity::class.java).putExtra("extra_campaign", campaign)
                .putExtra("ui_type", UIType.LIST).putExtra("campaign_type", DetailScreenType.DEFAULT)).setup().get()
        detail.findViewById<View>(R.id.tv_cta)!!.performClick()
        // The wait ends only when the stored row has this campaign's txId, so an older row for the
        // same id must also be refreshed.
        waitUntil { runBlocking { dao.getCampaign(campaign.id) }?.txId == campaign.txId }
    }

    @Test
    fun joinedCampaignsFollowInstallAndRemovalOfTheirApps() {
        val offerWall = openOfferWall("install-user-1")
        join(offerWall, listed(1001))
        join(offerWall, listed(1002))
        // Robolectric also registers the manifest receiver: give the broadcasts to the offer wall's own one.
        val registered = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is AppInstalledReceiverApi26 }.broadcastReceiver
        val deliver = { i: Intent -> registered.deliver(offerWall, i) }
        // Clears the start requests made by the joins.
        started()
        installLauncher(RPG)

        deliver(intent(Intent.ACTION_PACKAGE_ADDED, "kr.welmeto.demo.other"))
        settle()
        // An unrelated package leaves both bundles at NONE and starts nothing.
        assertEquals(listOf(InstallType.NONE, InstallType.NONE), states(RPG) + states(PUZZLE))
        assertEquals(emptyList<String>(), started())

        deliver(intent(Intent.ACTION_PACKAGE_ADDED, RPG))
        waitUntil { states(RPG) == listOf(InstallType.INSTALLED) }
        // RPG's only row comes from joining 1002, a CPE campaign, so its install opens the app.
        waitUntil { RPG in started() }
        assertEquals(listOf(InstallType.NONE), states(PUZZLE))

        deliver(intent(Intent.ACTION_PACKAGE_REMOVED, RPG))
        // Removing the package sets the row back to NONE.
        waitUntil { states(RPG) == listOf(InstallType.NONE) }
    }

    @Test
    fun packageAddedMarksOnlyThatBundleAndOpensCpeAppsOnly() {
        installLauncher(RPG)
        installLauncher(PUZZLE)
        // The same steps run once per receiver. Rows 1 to 3 are deleted and inserted again at the
        // start of each pass, so the second pass also starts from NONE.
        for (deliver in receivers()) {
            runBlocking { listOf(1L, 2L, 3L).forEach { dao.deleteById(it) } }
            runBlocking { listOf(row(1, CampaignType.CPE, RPG, 1), row(2, CampaignType.CPE, RPG, 2), row(3, CampaignType.CPI, PUZZLE, 3)).forEach { dao.insert(it) } }
            started()

            deliver(intent(Intent.ACTION_PACKAGE_ADDED, "kr.welmeto.demo.other"))
            settle()
            assertEquals(listOf(InstallType.NONE, InstallType.NONE, InstallType.NONE), states(RPG) + states(PUZZLE))

            // PUZZLE has only a CPI row, so it is marked but nothing is started; the RPG rows stay
            // NONE.
            deliver(intent(Intent.ACTION_PACKAGE_ADDED, PUZZLE))
            waitUntil { states(PUZZLE) == listOf(InstallType.INSTALLED) }
            settle()
            assertEquals(listOf(InstallType.NONE, InstallType.NONE), states(RPG))
            assertEquals(emptyList<String>(), started())

            deliver(intent(Intent.ACTION_PACKAGE_ADDED, RPG))
            // Both CPE rows of RPG become INSTALLED, and the app is opened exactly once.
            waitUntil { states(RPG) == listOf(InstallType.INSTALLED, InstallType.INSTALLED) }
            waitUntil { started() == listOf(RPG) }
        }
    }

    @Test
    fun theLastJoinedCampaignOfAnAppDecidesWhetherItOpens() {
        installLauncher(RPG)
        for (deliver in receivers()) {
            runBlocking { dao.deleteById(1); dao.deleteById(2) }
            // The CPI row is joined first and the CPE row last, so the later CPE join decides and
            // the app opens.
            runBlocking { dao.insert(row(1, CampaignType.CPI, RPG, 1)); dao.insert(row(2, CampaignType.CPE, RPG, 2)) }
            started()
            deliver(intent(Intent.ACTION_PACKAGE_ADDED, RPG))
            waitUntil { RPG in started() }
        }
    }

    @Test
    fun packageRemovedSetsThatBundleBackToNone() {
        for (deliver in receivers()) {
            runBlocking { dao.deleteById(1); dao.deleteById(2) }
            // Both rows start as INSTALLED and only RPG is removed, so PUZZLE must stay INSTALLED.
            runBlocking { dao.insert(row(1, CampaignType.CPE, RPG, 1, InstallType.INSTALLED)); dao.insert(row(2, CampaignType.CPI, PUZZLE, 2, InstallType.INSTALLED)) }
            deliver(intent(Intent.ACTION_PACKAGE_REMOVED, RPG))
            waitUntil { states(RPG) == listOf(InstallType.NONE) }
            assertEquals(listOf(InstallType.INSTALLED), states(PUZZLE))
        }
    }

    @Test
    fun aRejoinWithANewTxIdRefreshesTheStoredRow() {
        val offerWall = openOfferWall("install-user-2")
        // The older row for 1001 has txId 1; join waits for the listed txId, so this wait is the
        // test's check.
        runBlocking { dao.insert(row(1001, CampaignType.CPI, PUZZLE, 1)) }
        join(offerWall, listed(1001))
    }

    private companion object {
        const val RPG = "kr.welmeto.demo.rpg"
        const val PUZZLE = "kr.welmeto.demo.puzzle"
    }
}

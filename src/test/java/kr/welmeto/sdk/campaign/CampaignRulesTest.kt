/*
 * Checks CampaignViewModel's load states and ListTypeViewHolder's point text without opening the
 * offer wall. modelAnswering builds the model over a reflective proxy of ApiService that hands out
 * queued answers in call order, so each test scripts its loads ahead of time. The state test
 * collects campaignsState on the main dispatcher while two loads run. The impression test swaps
 * the main thread's uncaught-exception handler so that a crash from a late tracker answer is
 * recorded rather than lost.
 */
package kr.welmeto.sdk.campaign

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.data.remote.ApiService
import kr.welmeto.sdk.data.remote.model.campaign.Campaign
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepositoryImpl
import kr.welmeto.sdk.databinding.RvItemListTypeBinding
import kr.welmeto.sdk.feature.campaign.CampaignType
import kr.welmeto.sdk.feature.campaign.CampaignUiState
import kr.welmeto.sdk.feature.campaign.CampaignViewModel
import kr.welmeto.sdk.feature.campaign.viewtype.ListTypeViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The list's rules that need no offer wall: the load states the stand-in can't give, and the row's points. */
@RunWith(RobolectricTestRunner::class)
class CampaignRulesTest {
    /** A list model whose campaign loads give [answers] in turn (a Throwable is thrown). */
    private fun modelAnswering(vararg answers: Any): CampaignViewModel {
        // The queue is used in call order, whatever ApiService method is called; a call beyond the
        // last answer makes removeFirst throw NoSuchElementException.
        val queue = ArrayDeque(answers.toList())
        // Every method call lands in this one handler, which ignores the method and its arguments
        // and returns the next answer, or throws it when it is a Throwable.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            queue.removeFirst().also { if (it is Throwable) throw it }
        } as ApiService
        return CampaignViewModel(CampaignRepository(CampaignRepositoryImpl(api)))
    }

    @Test
    fun loadThatFailsOrKeepsNothingGivesReloadAndEmpty() {
        // The first load throws and the second gets a single campaign of type 5 with moveTo 2; the
        // test expects Empty for that load, so this row is not kept.
        val model = modelAnswering(IllegalStateException("offline"), Campaign(listOf(CampaignData(id = 1007, type = 5, moveTo = 2, title = "t")), "성공", 0))
        val states = mutableListOf<CampaignUiState>()
        // The collection starts before the first load, so its Loading state is recorded;
        // Main.immediate runs it on Robolectric's main looper.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { model.campaignsState.collect { states += it } }
        model.loadCampaign(0)
        // The second load starts only after Finish is seen, so the two state sequences cannot
        // interleave.
        waitUntil { states.lastOrNull() == CampaignUiState.Finish }
        model.loadCampaign(0)
        waitUntil { states.lastOrNull() == CampaignUiState.Empty }
        collecting.cancel()
        // A failed load gives ReLoadNetworkException and then Finish, while a load that keeps
        // nothing gives Empty and no Finish.
        assertEquals(listOf(CampaignUiState.Loading, CampaignUiState.ReLoadNetworkException, CampaignUiState.Finish,
            CampaignUiState.Loading, CampaignUiState.Empty), states)
    }

    /** An impression send that fails after a reload emptied the list is only logged, not a crash. */
    @Test
    fun failedImpressionSendAfterReloadIsNoCrash() {
        val failing = "${SdkTestHost.server.baseUrl}no-such-tracker" // the stand-in answers 404
        // This campaign passes the list's filter (known type, price, title and moveTo), so the
        // first load keeps it at index 0 for the impression check.
        val shown = CampaignData(id = 1001, type = CampaignType.CPI.code, uPrice = 10.0, title = "t", moveTo = 1, impTrackers = arrayListOf(failing))
        // The first load keeps the campaign and the reload keeps none.
        val model = modelAnswering(Campaign(listOf(shown), "성공", 0), Campaign(listOf(), "성공", 0))
        model.loadCampaign(0)
        waitUntil { model.campaigns.isNotEmpty() }
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Any exception that escapes on the main thread is added to the list instead of ending the
        // run, so the assertion below can show it.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            model.loadCampaign(0) // the reload runs on the main thread before the send's answer
            // The send is started after the reload, so its failed answer can arrive when campaigns
            // is already empty.
            model.checkImpressionTracker(0, 0)
            waitUntil { model.campaigns.isEmpty() }
            // 50 rounds of idling plus a 20 ms sleep give about one second for the tracker's
            // answer to be handled.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the 404 comes back
        } finally {
            // The handler is restored in finally so that a failure here does not leave other
            // crashes swallowed.
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun listRowShowsWholeAndFractionalPoints() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.WelmeToAppTheme)
        val binding = RvItemListTypeBinding.inflate(LayoutInflater.from(context))
        val row = ListTypeViewHolder(binding, 0)
        row.bind(CampaignData(uPrice = 0.5))
        // A fractional price keeps its decimal, "0.5 P", while a whole price drops ".0" and shows
        // "300 P".
        assertEquals("0.5 P", binding.tvListPoint.text)
        row.bind(CampaignData(uPrice = 300.0))
        assertEquals("300 P", binding.tvListPoint.text)
        // A device locale that writes a decimal comma
        val locale = Locale.getDefault()
        try {
            // GERMANY formats numbers with a decimal comma, so the expected "12.5 P" shows that
            // the row's text does not follow the default locale.
            Locale.setDefault(Locale.GERMANY)
            row.bind(CampaignData(uPrice = 12.5))
            assertEquals("12.5 P", binding.tvListPoint.text)
        } finally {
            // Locale.setDefault changes the whole JVM, so the old default is restored even if the
            // assertion fails.
            Locale.setDefault(locale)
        }
    }
}

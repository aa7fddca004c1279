package kr.welmeto.sdk.campaign

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.data.remote.ApiService
import kr.welmeto.sdk.data.remote.model.campaign.Campaign
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepositoryImpl
import kr.welmeto.sdk.databinding.RvItemListTypeBinding
import kr.welmeto.sdk.feature.campaign.CampaignUiState
import kr.welmeto.sdk.feature.campaign.CampaignViewModel
import kr.welmeto.sdk.feature.campaign.viewtype.ListTypeViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list's rules that need no offer wall: the load states the stand-in can't give, and the row's points. */
@RunWith(RobolectricTestRunner::class)
class CampaignRulesTest {
    @Test
    fun loadThatFailsOrKeepsNothingGivesReloadAndEmpty() {
        val answers = ArrayDeque(listOf(IllegalStateException("offline"), Campaign(listOf(CampaignData(id = 1007, type = 5, moveTo = 2, title = "t")), "성공", 0)))
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            answers.removeFirst().also { if (it is Throwable) throw it }
        } as ApiService
        val model = CampaignViewModel(CampaignRepository(CampaignRepositoryImpl(api)))
        val states = mutableListOf<CampaignUiState>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { model.campaignsState.collect { states += it } }
        model.loadCampaign(0)
        waitUntil { states.lastOrNull() == CampaignUiState.Finish }
        model.loadCampaign(0)
        waitUntil { states.lastOrNull() == CampaignUiState.Empty }
        collecting.cancel()
        assertEquals(listOf(CampaignUiState.Loading, CampaignUiState.ReLoadNetworkException, CampaignUiState.Finish,
            CampaignUiState.Loading, CampaignUiState.Empty), states)
    }

    @Test
    fun listRowShowsWholeAndFractionalPoints() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.WelmeToAppTheme)
        val binding = RvItemListTypeBinding.inflate(LayoutInflater.from(context))
        val row = ListTypeViewHolder(binding, 0)
        row.bind(CampaignData(uPrice = 0.5))
        assertEquals("0.5 P", binding.tvListPoint.text)
        row.bind(CampaignData(uPrice = 300.0))
        assertEquals("300 P", binding.tvListPoint.text)
        // A device locale that writes a decimal comma
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            row.bind(CampaignData(uPrice = 12.5))
            assertEquals("12.5 P", binding.tvListPoint.text)
        } finally {
            Locale.setDefault(locale)
        }
    }
}

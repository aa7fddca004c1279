/*
 * Shows the participation history screen, driven by the ServiceViewModel it shares with its host
 * activity. Once the view exists it sets the background colour, starts collecting
 * participationState and then asks the view model for all history. Each emitted state toggles the
 * activity's progress indicator, fills the list, shows the empty message or raises a toast. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package kr.welmeto.sdk.feature.service.participation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.extension.showToast
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.databinding.FragmentParticipationBinding
import kr.welmeto.sdk.feature.service.ServiceActivity
import kr.welmeto.sdk.feature.service.ServiceAdapter
import kr.welmeto.sdk.feature.service.ServiceViewModel
import kr.welmeto.sdk.feature.service.ServiceViewModel.ServiceUiState
import androidx.fragment.app.activityViewModels

internal class ParticipationFragment : Fragment() {
    private var _binding: FragmentParticipationBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding ?: error("FragmentParticipationBinding 초기화 에러")
    /**
     * Scoped to the activity, so this state and its lists outlive the fragment's view.
     */
    private val serviceViewModel: ServiceViewModel by activityViewModels()
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view gets the same
     * adapter.
     */
    private val serviceAdapter: ServiceAdapter by lazy { setServiceAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentParticipationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        binding.clParticipationContainer.setBackgroundColor(WelmeTo.uikitConfig.mainBgColor.toColor())
        // Collection is launched before the fetch is requested.
        observeParticipationState()
        serviceViewModel.getAllHistory()
    }

    private fun loadParticipation() {
        binding.apply {
            tvParticipationTitle.text = serviceViewModel.information
            // Hides the empty message that an earlier PageEmpty may have shown.
            tvServiceEmptyParticipation.visibility = View.GONE
            rvServiceParticipation.adapter = serviceAdapter.apply { submitList(serviceViewModel.participationList) }
        }
    }

    private fun observeParticipationState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops collecting below STARTED and collects again when the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                serviceViewModel.participationState.collect { handleParticipationState(it) }
            }
        }
    }

    private fun pageEmpty() {
        binding.apply {
            tvServiceEmptyParticipation.visibility = View.VISIBLE
            tvParticipationTitle.text = serviceViewModel.information
        }
    }

    private fun handleParticipationState(serviceUiState: ServiceUiState) {
        // Loading and Finish require the host activity to be a ServiceActivity, or the cast
        // throws.
        when (serviceUiState) {
            is ServiceUiState.Loading -> { (requireActivity() as ServiceActivity).showProgress() }
            is ServiceUiState.PageLoad -> { loadParticipation() }
            is ServiceUiState.PageEmpty -> { pageEmpty() }
            is ServiceUiState.Failed -> { requireActivity().showToast(serviceUiState.message) }
            is ServiceUiState.Exception ->{ requireActivity().showToast(getString(R.string.check_network_state)) }
            is ServiceUiState.ConnectionError -> { requireActivity().showToast(getString(R.string.check_internet)) }
            is ServiceUiState.Finish -> { (requireActivity() as ServiceActivity).hideProgress() }
            else -> { /* Do Nothing */ }
        }
    }

    private fun setServiceAdapter(): ServiceAdapter {
        // Item clicks are ignored.
        return ServiceAdapter(onClick = { })
    }
}

/*
 * Shows the accumulation list already held by the activity-scoped ServiceViewModel, and nothing is
 * fetched here. The binding is set in onCreateView, filled by initialize from onViewCreated and
 * cleared in onDestroyView, and an empty list leaves the empty-state text in place.
 */
package kr.welmeto.sdk.feature.service.accumulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.databinding.FragmentAccumulationBinding
import kr.welmeto.sdk.feature.service.ServiceAdapter
import kr.welmeto.sdk.feature.service.ServiceViewModel

class AccumulationFragment : Fragment() {
    private var _binding: FragmentAccumulationBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding ?: throw IllegalStateException("FragmentAccumulationBinding 초기화 에러")

    private val serviceViewModel by activityViewModels<ServiceViewModel>()    // Activity scope 공유 ViewModel
    /**
     * Lazy, so one adapter instance serves every view the fragment recreates.
     */
    private val serviceAdapter by lazy { setServiceAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccumulationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is released here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
    }

    /** View 초기화 시작 */
    private fun initialize() {
        binding.clAccumulationContainer.setBackgroundColor(WelmeTo.uikitConfig.mainBgColor.toColor())
        binding.tvAccumilationTitle.text = serviceViewModel.information

        loadAccumulation()
    }

    private fun loadAccumulation() {
        // The early return keeps the empty-state text visible and leaves the RecyclerView without
        // an adapter.
        if(serviceViewModel.accumulations.isEmpty()) return

        binding.tvServiceEmptyAccumulation.visibility = View.GONE
        binding.rvServiceAccumulation.adapter = serviceAdapter.apply { submitList(serviceViewModel.accumulations) }
    }

    /**
     * Items do nothing when clicked.
     */
    private fun setServiceAdapter() = ServiceAdapter(onClick = { })
}

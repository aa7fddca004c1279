/*
 * Shows a news page in a WebView and grants a reward once the reader has both waited and scrolled
 * far enough. A first ObjectAnimator fills the progress bar to 50 over half of the view model's
 * remaining time, while a scroll listener watches for scrollY to pass contentHeight times
 * scrollCount. The two meet through the view model flags isFirstFinish and isScrollFinish:
 * whichever finishes second starts secondCheck, which fills the bar to 100 and calls endJoin.
 * Results arrive as NewsUiState values collected from newsState, and these set the status text and
 * the activity result for the caller. Lifecycle callbacks keep the view model's screenState and
 * the WebView's pause state in step with the activity.
 */
package kr.welmeto.sdk.feature.news

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.base.BaseActivity
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.showFailureDialog
import kr.welmeto.sdk.core.common.extension.showToast
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.core.ui.webview.CustomWebView
import kr.welmeto.sdk.databinding.ActivityNewsDetailBinding
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity

@SuppressLint("SetTextI18n")
class NewsActivity : BaseActivity<ActivityNewsDetailBinding>() {
    /**
     * Intent keys read by this activity: the page to open and the join data passed to endJoin when
     * the second stage completes.
     */
    companion object {
        private val TAG = NewsActivity::class.java.simpleName
        const val EXTRA_NEWS_URL = "news_url"
        const val EXTRA_JOIN_DATA = "extra_join_data"
    }
    /**
     * Set in initialize to true when the screen density is below TARGET_DENSITY; the scroll
     * listener then scales scrollY by densityRatio before comparing it with the threshold.
     */
    private var isTablet = false
    private var newsCountDownTimer: CountDownTimer? = null
    private val TARGET_DENSITY = 1.5f
    /**
     * Stays 1 unless isTablet is true; then it is TARGET_DENSITY divided by the density, so a
     * density of 1.0 gives 1.5.
     */
    private var densityRatio = 1f

    internal val newsViewModel: NewsViewModel by viewModels()

    private fun initialize() {
        with(binding) {
            pgPointReceiveState.setIndicatorColor(WelmeTo.uikitConfig.titleTabColor.toColor())
            // Hands the configured scroll, view and timeout requirements to the view model; this
            // runs before firstCheck starts the first stage.
            newsViewModel.setRewardRequirements(
                WelmeTo.uiConfig.newsScroll,
                WelmeTo.uiConfig.newsView,
                WelmeTo.uiConfig.newsTimeout
            )
            LogUtil.d(TAG, "config : ${WelmeTo.uiConfig}")
            //화면 밀도(DPI) 체크
            val density = this@NewsActivity.resources.displayMetrics.density
            // A density of 1.0 makes isTablet true and densityRatio 1.5, while a density of 2.0
            // leaves isTablet false and the ratio at 1.
            isTablet = density < TARGET_DENSITY
            if (isTablet) {
                // 1.5 기준 밀도를 현재 디바이스의 밀도로 나눔
                densityRatio = TARGET_DENSITY / density
            }
            LogUtil.d(TAG, "density : $density")
            LogUtil.d(TAG, "isTablet $isTablet")

            firstCheck(binding.pgPointReceiveState)
            ivDetailClose.setOnClickListener { finish() }
            observeNewsUiState()
            // Remote debugging of WebView content is turned on only when the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            ) // 웹뷰 웹 콘텐츠 디버깅 가능
            loadUrl()
            setupWebView(wvDetail)
        }
    }
    private fun firstCheck(pgPointReceiveState: ProgressBar) {
        val progressAnimationHelper = ProgressAnimationHelper(this)
        // The helper is registered as a lifecycle observer and receives this animator below,
        // before start is called.
        lifecycle.addObserver(progressAnimationHelper)
        // Animates from the bar's current value towards 51; with a remainingTime of 10000 ms, this
        // stage lasts 5000 ms.
        val progressAnimator = ObjectAnimator
            .ofInt(pgPointReceiveState, "progress", pgPointReceiveState.progress, (50+1))
        progressAnimator.duration = newsViewModel.remainingTime / 2
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.addUpdateListener {
            binding.tvProgressPercent.text = "${pgPointReceiveState.progress}%"

            // The listener runs before the animator sets the bar, so the frame's own value is
            // compared: the first frame at 50 or past it pins the bar at 50. It then drops its
            // listeners so this block runs only once.
            if ((it.animatedValue as Int) >= 50) {
                pgPointReceiveState.progress = 50
                binding.tvProgressPercent.text = "${pgPointReceiveState.progress}%"

                // Whichever of the timer and the scroll finishes second starts the second stage.
                // If the scroll threshold was already met, continue at once. Otherwise set
                // isFirstFinish so that checkRewardScroll starts the second stage when the scroll
                // threshold is reached.
                if (newsViewModel.isScrollFinish) {
                    pgPointReceiveState.secondCheck()
                    progressAnimator.removeAllUpdateListeners()
                } else {
                    progressAnimator.removeAllUpdateListeners()
                    newsViewModel.isFirstFinish = true
                }
            }
        }
        progressAnimationHelper.setAnimator(progressAnimator)
        progressAnimator.start()
    }

    /**
     * Marks the bar full and sets RESULT_OK for the caller; the activity is not finished here and
     * stays open until the user closes it.
     */
    private fun rewardSuccess() {
        binding.tvNewsWriting.text = getString(R.string.news_reward_success)
        binding.pgPointReceiveState.progress = 100
        val resultIntent = Intent(this, OfferWallActivity::class.java)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun showFailedType(errorCode: Int, errorMsg: String) {

        when(errorCode) {
            // These codes are shown as "already rewarded" and return RESULT_OK, the same result as
            // a success. TIMEOUT sets no result, and all other codes return RESULT_CANCELED.
            Constants.ALREADY_PARTICIPATED, Constants.DUPLICATE_REQUEST, Constants.TERMINATED -> {
                updateRewardExpiryView(getString(R.string.already_rewarded))
                showToast(errorMsg)
                val resultIntent = Intent(this, OfferWallActivity::class.java)
                setResult(Activity.RESULT_OK, resultIntent)
            }
            Constants.TIMEOUT -> updateRewardExpiryView(getString(R.string.reward_time_exceeded))
            else -> {
                val resultIntent = Intent(this, OfferWallActivity::class.java)
                setResult(Activity.RESULT_CANCELED, resultIntent)
                updateRewardExpiryView(getString(R.string.reward_failed))
                showToast(errorMsg)
            }
        }
    }

    private fun loadUrl() {
        // A missing URL extra ends the activity at once with a toast. Otherwise the URL is saved
        // as currentUrl, so that onReceivedError can tell a failure of this page from a failure of
        // one of its sub-resources.
        val targetUrl: String? = intent.getStringExtra(EXTRA_NEWS_URL)
        targetUrl?.let {
            newsViewModel.currentUrl = it
            binding.wvDetail.loadUrl(it)
        }?: run {
            showToast(getString(R.string.news_invalid_url))
            finish()
        }
    }

    private fun observeNewsUiState() {
        // Collection runs in lifecycleScope, so it continues until the activity is destroyed, and
        // each emitted state is handled in order.
        lifecycleScope.launch {
            newsViewModel.newsState.collect { newsUiState ->
                handleNewsUiState(newsUiState)
            }
        }
    }

    private fun handleNewsUiState(newsUiState: NewsUiState) {
        // Init changes nothing; Exception and ConnectionError differ only in their toast, and
        // neither of them sets an activity result.
        when (newsUiState) {
            is NewsUiState.Init -> {

            }
            is NewsUiState.EndJoin -> {
                rewardSuccess()
            }
            is NewsUiState.Failed -> {
                showFailedType(newsUiState.code, newsUiState.message)
            }

            is NewsUiState.Exception -> {
                showToast(getString(R.string.check_network_state))
                updateRewardExpiryView(getString(R.string.reward_failed))
            }

            is NewsUiState.ConnectionError -> {
                showToast(getString(R.string.check_internet))
                updateRewardExpiryView(getString(R.string.reward_failed))
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: CustomWebView) {
        with(webView.settings) {
            javaScriptEnabled = true // JavaScript 사용 허용
            domStorageEnabled = true // DOM storage 사용 허용
            setLoadWithOverviewMode(true) // 컨텐츠가 웹뷰에 맞게 조정되도록 설정
            useWideViewPort = true // 넓은 뷰포트 사용하여 컨텐츠가 웹뷰 크기에 맞게 축소될 수 있음
            cacheMode = WebSettings.LOAD_NO_CACHE // 캐시 사용 안 함
        }
        webView.webViewClient = object : WebViewClient() {
            // Page 로드가 끝났을 때
            override fun onPageFinished(view:WebView, url:String) {
                super.onPageFinished(view,url)
                LogUtil.d(TAG, "onPageFinished")
            }
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // The newer overload forwards to the older one, so both API paths share a single
                // handler.
                onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // 현재 로드하려던 URL이 실패한 URL인지 확인
                failingUrl?.let { url ->
                    if (newsViewModel.currentUrl == url) {
                        this@NewsActivity.showFailureDialog(getString(R.string.webview_failure_message)
                        ) {finish()}
                        binding.pgPointReceiveState.visibility = View.GONE
                    }
                }
            }
        }
        scrollChangeCallback(webView)
    }

    private fun scrollChangeCallback(webView: CustomWebView) {
        // The threshold is contentHeight times scrollCount. With contentHeight 2000 and
        // scrollCount 0.5 it is 1000, reached at scrollY 1000; on a tablet with a ratio of 1.5 it
        // is reached at scrollY 667, since 667 × 1.5 = 1000.5.
        webView.setOnScrollChangeListener { scrollView , scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.d(
                TAG,
                "WebView Total Height : " + webView.contentHeight * newsViewModel.scrollCount
            )
            if (isTablet) {
                val tabletScrollY = (scrollY * densityRatio)
                Log.d(TAG, "tablet scrollY ${tabletScrollY}")

                if (tabletScrollY >= (webView.contentHeight * newsViewModel.scrollCount).toInt()) {
                    checkRewardScroll(webView)

                }
            } else {
                Log.d(TAG, "scrollY ${scrollY}")
                // WebView 스크롤 범위를 초과할 경우 이벤트 핸들링

                if (scrollY >= (webView.contentHeight * newsViewModel.scrollCount).toInt()) {
                    checkRewardScroll(webView)
                }

            }
        }
    }

    /**
     * Second stage: it runs from the current value towards 101 over half of remainingTime as read
     * at this moment. It is started either by firstCheck or by checkRewardScroll, whichever of the
     * two finishes last.
     */
    fun ProgressBar.secondCheck() {
        val progressAnimationHelper = ProgressAnimationHelper(this@NewsActivity)
        lifecycle.addObserver(progressAnimationHelper)
        val progressAnimator = ObjectAnimator
            .ofInt(this, "progress", progress, 100+1)
        progressAnimator.duration = newsViewModel.remainingTime / 2
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.addUpdateListener {
            binding.tvProgressPercent.text = "${progress}%"
            // Runs on the first frame whose value reaches 100; the bar still holds the previous
            // frame's value here, as the listener runs before the animator sets it.
            if ((it.animatedValue as Int) >= 100) {
                binding.tvProgressPercent.text = "100%"
                // Within the allowed time, the join data extra (or an empty value when it is
                // missing) is sent through endJoin and isRewarded is set. Past the allowed time,
                // only the time-exceeded message is shown and no request is made.
                if (newsViewModel.isRewardExpiryTime()) {
                    newsViewModel.endJoin(intent.getStringExtra(EXTRA_JOIN_DATA) ?: "")
                    newsViewModel.isRewarded = true

                } else {
                    updateRewardExpiryView(getString(R.string.reward_time_exceeded))
                }

                progressAnimator.removeAllUpdateListeners()
            }
        }
        progressAnimationHelper.setAnimator(progressAnimator)
        progressAnimator.start()
    }

    /**
     * Called each time the scroll passes the threshold. If the first stage has already ended, it
     * clears isFirstFinish so that the second stage starts only once; otherwise it records that
     * the scroll requirement is met, for firstCheck to pick up.
     */
    private fun checkRewardScroll(webView: CustomWebView) {
        if (newsViewModel.isFirstFinish) {
            newsViewModel.isFirstFinish = false
            binding.pgPointReceiveState.secondCheck()
            webView.setOnScrollChangedCallback(null)
        } else {
            newsViewModel.isScrollFinish = true
            webView.setOnScrollChangedCallback(null)
        }
    }

    /**
     * 안내 TextView에 전달받은 메시지를 표시합니다.
     */
    private fun updateRewardExpiryView(message: String) {
        binding.tvNewsWriting.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is attached before initialize, which reads and wires the views through
        // binding.
        setContentView(binding.root)
        initialize()
    }

    override fun bindingFactory(): ActivityNewsDetailBinding {
        return ActivityNewsDetailBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        binding.wvDetail.onPause()
        // screenState becomes BACKGROUND at pause and at stop, and FOREGROUND at restart and at
        // resume. It therefore reads FOREGROUND from a restart or resume until the next pause.
        newsViewModel.screenState = CurrentScreenState.BACKGROUND
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        newsViewModel.screenState = CurrentScreenState.FOREGROUND
        binding.wvDetail.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        newsViewModel.screenState = CurrentScreenState.FOREGROUND
    }


    override fun onStop() {
        super.onStop()
        newsViewModel.screenState = CurrentScreenState.BACKGROUND
        // Cancels the count-down timer, if one is set, once the activity is no longer visible;
        // onDestroy cancels it again and drops the reference.
        newsCountDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        newsCountDownTimer?.cancel()
        newsCountDownTimer = null
    }
}

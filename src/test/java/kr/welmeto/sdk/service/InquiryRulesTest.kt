/*
 * Runs InquiryViewModel.sendInquiry once for each invalid input and records every state its
 * inquiryState flow emits until Finish. Each bad field must give its own input error followed
 * straight by Finish, with no Loading, so validation stops at the first failing field before any
 * request. A fully valid send with no app id set must go Loading, Exception, Finish.
 */
package kr.welmeto.sdk.service

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.feature.service.inquiry.InquiryViewModel
import kr.welmeto.sdk.feature.service.inquiry.InquiryViewModel.InquiryUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The input checks of InquiryViewModel.sendInquiry, one row each, and a send the stand-in refuses. */
@RunWith(RobolectricTestRunner::class)
class InquiryRulesTest {
    /** The states one send gives, in order, up to its Finish. */
    private fun send(title: String = "기타", name: String = "홍길동", email: String = "a@b.kr", mdn: String = "01012345678",
                     contents: String = "문의", agree: Boolean = true): List<InquiryUiState> = runBlocking {
        // A fresh view model for each send keeps one row's states and consent flag from reaching
        // another.
        val vm = InquiryViewModel().apply { isPrivacyAgree = agree }
        // The collector adds states while the loop below reads them, so a concurrent list is used.
        val states = CopyOnWriteArrayList<InquiryUiState>()
        // Dispatchers.Unconfined runs the collector at once on this thread, so it is subscribed
        // before sendInquiry emits anything.
        val collecting = launch(Dispatchers.Unconfined) { vm.inquiryState.collect { states += it } }
        vm.sendInquiry(title = title, name = name, mdn = mdn, email = email, contents = contents)
        // Polls every 10 ms until Finish is the last state; withTimeout fails the test after 10 s
        // instead of letting it hang.
        withTimeout(10_000) { while (states.lastOrNull() != InquiryUiState.Finish) delay(10) }
        // Cancelling the collector ends the launched job, so runBlocking can return the states.
        collecting.cancel()
        states
    }

    @Test
    fun sendInquiryChecksEachInputInOrder() {
        // The reset leaves no app id set, which the final, fully valid send relies on.
        SdkTestHost.resetSdk()
        // Each row changes one default to an invalid value: empty title, blank name, empty email,
        // an email with no dot in its domain, empty phone, a landline-style number, content of
        // only a line break, and no consent.
        val table = listOf(
            send(title = "") to InquiryUiState.InputErrorCampaign,
            send(name = " ") to InquiryUiState.InputErrorName,
            send(email = "") to InquiryUiState.InputErrorEmail,
            send(email = "a@b") to InquiryUiState.InputErrorEmailRegex,
            send(mdn = "") to InquiryUiState.InputErrorPhone,
            send(mdn = "02-123-4567") to InquiryUiState.InputErrorPhoneRegex,
            send(contents = "\n") to InquiryUiState.InputErrorInquiry,
            send(agree = false) to InquiryUiState.InputErrorPrivacy,
        )
        table.forEach { (states, error) -> assertEquals(listOf(error, InquiryUiState.Finish), states) }
        // All valid, but the SDK has no app id yet: the stand-in refuses with 400, shown as a network problem.
        assertEquals(listOf(InquiryUiState.Loading, InquiryUiState.Exception, InquiryUiState.Finish), send())
    }
}

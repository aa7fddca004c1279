/*
 * Drives the inquiry tab of ServiceActivity as a user would: choosing a campaign from the bottom
 * sheet, filling the fields, picking gallery images and sending. Clicks and results run on
 * Robolectric's paused main looper, so tick moves the clock a second after each step. A sent
 * inquiry is checked against what SdkTestHost.server received, including the sizes of the resized
 * images in the cache. A separate test checks that resizeImageFile honours EXIF rotation. Another
 * shadows Bitmap so that attachments grow heavy enough to cross the size limit.
 */
package kr.welmeto.sdk.service

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.io.OutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.core.common.extension.resizeImageFile
import kr.welmeto.sdk.feature.service.ServiceActivity
import kr.welmeto.sdk.feature.service.inquiry.AttachFileThumbnailActivity
import kr.welmeto.sdk.feature.service.inquiry.InquiryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.shadows.ShadowToast

/** The inquiry tab of the customer service screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InquiryTest {
    /**
     * A full second lets posted work, sheet animations and the click debounce finish before the
     * next step.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun inquiryOf(service: ServiceActivity): InquiryFragment {
        // Page 2 of the service pager holds the inquiry form.
        service.page(2)
        return service.supportFragmentManager.fragments.filterIsInstance<InquiryFragment>().single()
    }

    /** Fills the form as a user would: the campaign titled [campaign] from the sheet, then the fields. */
    private fun fill(service: ServiceActivity, v: View, campaign: String, email: String) {
        v.findViewById<View>(R.id.tv_inquiry_campaign).performClick()
        tick()
        // The campaign chooser is the only DialogFragment open at this point; single() fails
        // otherwise.
        val sheet = service.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Rows are matched on their title, and a row without a tv_service_title view counts as
        // "기타", so the same lookup also picks that row.
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_campaign_inquiry)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.tv_service_title)?.text ?: "기타").toString() == campaign }.performClick()
        // The phone is entered with dashes and is expected back in the sent fields exactly so.
        mapOf(R.id.et_inquiry_name to "홍길동", R.id.et_inquiry_email to email, R.id.et_inquiry_phone to "010-1234-5678",
            R.id.et_inquiry_content to "적립이 안 됐어요.").forEach { (id, text) -> v.findViewById<EditText>(id).setText(text) }
        // Clicking the container ticks the privacy checkbox.
        v.findViewById<View>(R.id.cl_checkbox_container).performClick()
        tick()
    }

    /** Taps [slot] to open the gallery and answers with a new PNG of [px] square pixels as a file Uri. */
    private fun pick(service: ServiceActivity, slot: View, px: Int) {
        slot.performClick()
        // nanoTime keeps the name of each picked file distinct within one test.
        val file = File(service.cacheDir, "gallery_${System.nanoTime()}.png")
        ImageIO.write(BufferedImage(px, px, BufferedImage.TYPE_INT_RGB), "png", file)
        // The click must have started an ACTION_PICK for a result; the answer is then delivered
        // straight to the activity as a file Uri.
        val started = shadowOf(service).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        shadowOf(service).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        tick() // the copy's name carries the clock's millisecond
    }

    /**
     * getChildAt returns the laid-out child at that index, so the index counts the attachment
     * list's shown rows.
     */
    private fun attachSlot(v: View, index: Int) = v.findViewById<RecyclerView>(R.id.rv_attach_file).getChildAt(index)

    @Test
    fun sendsInquiryWithTwoImages() {
        val run = openService("done-user")
        // The device turns while the campaign sheet is open: the new screen comes up without it
        inquiryOf(run.get()).requireView().findViewById<View>(R.id.tv_inquiry_campaign).performClick()
        tick()
        // The sheet must exist before the recreation, or the check after it would prove nothing.
        assertTrue(run.get().supportFragmentManager.fragments.any { it is DialogFragment })
        run.recreate()
        val service = run.get()
        waitUntil { service.supportFragmentManager.fragments.none { it is DialogFragment } }
        val inquiry = inquiryOf(service)
        val v = inquiry.requireView()
        // "hong@bad" has no dotted domain, so the first send must stop on the email format error.
        fill(service, v, "드래곤 RPG 10레벨 달성", email = "hong@bad")
        v.findViewById<View>(R.id.tv_inquiry_send).performClick()
        val emailError = v.findViewById<TextView>(R.id.tv_input_email)
        waitUntil { emailError.visibility == View.VISIBLE }
        assertEquals("이메일 형식이 올바르지 않습니다.", emailError.text)
        // Editing the email hides the error at once, without another send.
        v.findViewById<EditText>(R.id.et_inquiry_email).setText("hong@example.com")
        assertEquals(View.GONE, emailError.visibility)

        // The first image goes through the register container; the second uses slot 1 of the
        // attachment list.
        pick(service, v.findViewById(R.id.cl_attach_register_container), 60)
        pick(service, attachSlot(v, 1), 90)
        // Tapping the first thumbnail opens the full view, whose extra must be that attachment's
        // Uri as a string.
        attachSlot(v, 0).findViewById<View>(R.id.iv_attach_file_thumbnail).performClick()
        val thumbnail = SdkTestHost.next(service, AttachFileThumbnailActivity::class.java).get()
        assertEquals("${inquiry.inquiryViewModel.attachFileUris[0]}", thumbnail.intent.getStringExtra(AttachFileThumbnailActivity.IMAGE_URI))

        // Counting the received inquiries first isolates the one this send adds.
        val before = SdkTestHost.server.inquiries.size
        v.findViewById<View>(R.id.tv_inquiry_send).performClick()
        // A successful send finishes the service screen and shows the received toast.
        waitUntil { service.isFinishing }
        assertEquals("문의가 접수되었습니다.", ShadowToast.getTextOfLatestToast())
        val sent = SdkTestHost.server.inquiries.drop(before).single()
        assertEquals("done-user", sent.userId)
        // event_id is removed before comparing, so only the other fields must match exactly;
        // campaign_id 1002 and tx_id 10021 come from the chosen campaign.
        assertEquals(mapOf("title" to "드래곤 RPG 10레벨 달성", "name" to "홍길동", "email" to "hong@example.com",
            "mdn" to "010-1234-5678", "contents" to "적립이 안 됐어요.", "campaign_id" to "1002", "tx_id" to "10021"),
            sent.fields - "event_id")
        // The uploaded files must be the resized copies written to the cache, matched by byte size
        // in any order.
        val resized = service.cacheDir.listFiles()!!.filter { it.name.startsWith("resized_welmeto_image_") }
        assertEquals(resized.map { it.length().toInt() }.sorted(), sent.fileSizes.sorted())
        assertEquals(2, sent.fileSizes.size)
    }

    /** A portrait camera photo (landscape pixels, EXIF rotated 90 degrees) is resized upright, not stretched. */
    @Test
    fun rotatedPhotoKeepsItsShapeWhenResized() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        // Stored as 120 by 90 pixels with an orientation of rotated 90 degrees, the photo is
        // upright a 90 by 120 portrait.
        ImageIO.write(BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        ExifInterface(photo.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, "${ExifInterface.ORIENTATION_ROTATE_90}")
            saveAttributes()
        }
        val resized = ImageIO.read(photo.resizeImageFile())
        // 900 by 1200 keeps the upright 3:4 portrait shape; ignoring the EXIF tag would give 1200
        // by 900.
        assertEquals(900 to 1200, resized.width to resized.height)
    }

    /**
     * Robolectric's legacy graphics re-encode every attachment as a small JPEG; this encoder writes
     * what a PNG screenshot of the bitmap may weigh (4 bytes a pixel), so three images pass 10 MB.
     */
    @Implements(Bitmap::class)
    class HeavyBitmap : ShadowLegacyBitmap() {
        /**
         * Writes width × height × 4 zero bytes and reports success. A 1000 by 1000 bitmap thus
         * weighs 4,000,000 bytes, and three of them pass 10,000,000.
         */
        @Implementation
        override fun compress(format: Bitmap.CompressFormat, quality: Int, stream: OutputStream) =
            true.also { stream.write(ByteArray(width * height * 4)) }
    }

    /** Three slots: a late fourth pick is dropped; three large images go over the 10 MB limit and are not sent. */
    @Test
    @Config(shadows = [HeavyBitmap::class])
    fun attachmentsStopAtThreeSlotsAndTenMegabytes() {
        // This test builds the service screen directly after a reset, skipping the offer wall.
        SdkTestHost.resetSdk()
        val service = Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
        val inquiry = inquiryOf(service)
        val v = inquiry.requireView()
        fill(service, v, "기타", email = "hong@example.com")
        pick(service, v.findViewById(R.id.cl_attach_register_container), 60)
        // Slots 1 and 2 take the second and third images.
        for (slot in 1..2) pick(service, attachSlot(v, slot), 60)
        // With three images the third slot no longer shows the empty add view.
        assertEquals(null, attachSlot(v, 2).findViewById<View>(R.id.cl_default_attach_container))
        pick(service, v.findViewById(R.id.cl_attach_register_container), 60) // a late answer from the gallery
        // At most three Uris are kept; the late fourth answer leaves the count at three.
        assertEquals(3, inquiry.inquiryViewModel.attachFileUris.count { it != null })

        val before = SdkTestHost.server.inquiries.size
        v.findViewById<View>(R.id.tv_inquiry_send).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "File size limit exceeded" }
        // The view model's running total of attachment bytes is above 10,000,000 once the three
        // heavy images are encoded.
        assertTrue(inquiry.inquiryViewModel.totalAttachFileSize > 10_000_000)
        // Over the limit the screen stays open and the server receives nothing.
        assertFalse(service.isFinishing)
        assertEquals(before, SdkTestHost.server.inquiries.size)
    }
}

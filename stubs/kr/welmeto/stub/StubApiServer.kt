// Stand-in for the offer-wall API server (not the real service): a small HTTP server on 127.0.0.1 that
// answers every call of kr.welmeto.sdk.data.remote.ApiService from the data files in data/ beside this
// file (configuration, campaigns, preset users, news page) and keeps each user's joins, points and
// inquiries in memory while it runs. It also serves the images, trackers and pages the data points at.
package kr.welmeto.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.roundToLong

/**
 * Start with [start], point the SDK at [baseUrl], and [stop] when done. Users are keyed by u_id as
 * received; one not in users.json starts with no points and no joins. Every API answer is HTTP 200
 * with result 0 for success or an error code (400, 601, 602, 605, 701) and a Korean message.
 */
class StubApiServer private constructor(private val dataDir: File) {

    /** One stored inquiry: its text fields and the byte size of each attached image. */
    data class Inquiry(val userId: String, val fields: Map<String, String>, val fileSizes: List<Int>)

    private class Join(val campaign: JsonObject, val key: String, val eventId: Long, var createdAt: String, var done: Boolean)
    private class User(var points: Long, val joins: MutableList<Join> = mutableListOf())
    private class Part(val name: String, val fileName: String?, val content: String)

    private val server = HttpServer.create(InetSocketAddress(HOST, 0), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it, "stub-api").apply { isDaemon = true } }

    /** "http://127.0.0.1:PORT/", the base URL to give Retrofit. */
    val baseUrl = "http://$HOST:${server.address.port}/"

    private fun read(name: String) = File(dataDir, name).readText().replace("{BASE}", baseUrl)
    private val config = Json.parseToJsonElement(read("config.json")).jsonObject
    private val appIds = config.getValue("app_ids").jsonArray.map { it.jsonPrimitive.content }.toSet()
    private val pointName = config.getValue("point_name")
    private val campaigns = Json.parseToJsonElement(read("campaigns.json")).jsonArray.map { it.jsonObject }
    private val newsPage = read("news.html").toByteArray()
    private val images = HashMap<String, ByteArray>()

    private val users = HashMap<String, User>()
    private val trackers = HashMap<String, Int>()
    private val inquiryList = ArrayList<Inquiry>()
    private var nextEventId = 1L

    init {
        Json.parseToJsonElement(read("users.json")).jsonObject.forEach { (uid, u) ->
            val user = User(u.jsonObject.getValue("points").jsonPrimitive.long)
            u.jsonObject.getValue("joins").jsonArray.map { it.jsonObject }.forEach { j ->
                val campaign = campaign("id", j.getValue("campaign_id").jsonPrimitive.content)!!
                user.joins += Join(campaign, newKey(), nextEventId++, j.getValue("created_at").jsonPrimitive.content,
                    j.getValue("status").jsonPrimitive.int == 0)
            }
            users[uid] = user
        }
        server.executor = executor
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                send(ex, 500, "text/plain", e.toString().toByteArray())
            } finally {
                ex.close()
            }
        }
        server.start()
    }

    /** Tracker GETs so far, by path below /t/ (e.g. "imp/1001", "clk/1001"). */
    val trackerHits: Map<String, Int> get() = synchronized(this) { trackers.toMap() }

    /** Inquiries stored so far, oldest first. */
    val inquiries: List<Inquiry> get() = synchronized(this) { inquiryList.toList() }

    /** The user's current point balance (0 for a user the server has not seen). */
    fun points(userId: String): Long = synchronized(this) { users[userId]?.points ?: 0 }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.removePrefix("/")
        val id = path.substringAfterLast('/')
        when {
            path.startsWith("t/") -> {
                synchronized(this) { trackers.merge(path.removePrefix("t/"), 1, Int::plus) }
                send(ex, 200, "text/plain", null)
            }
            path.startsWith("img/") -> send(ex, 200, "image/png", synchronized(this) { images.getOrPut(id) { image(id) } })
            path.startsWith("news/") -> send(ex, 200, HTML, newsPage)
            path.startsWith("landing/") -> {
                val title = campaign("id", id)?.get("title")?.jsonPrimitive?.content ?: "이벤트"
                send(ex, 200, HTML, "<html><body><h1>$title</h1><p>스텁 서버의 랜딩 페이지입니다.</p></body></html>".toByteArray())
            }
            else -> {
                val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
                val parts = if (type.startsWith("multipart/form-data")) multipart(ex.requestBody.readBytes(), type) else listOf()
                val params = query(ex.requestURI.rawQuery) +
                    parts.filter { it.fileName == null }.associate { it.name to String(it.content.toByteArray(Charsets.ISO_8859_1)) }
                val answer = synchronized(this) { api(path, params, parts.filter { it.fileName != null }) }
                if (answer == null) send(ex, 404, "text/plain", "없는 경로입니다.".toByteArray())
                else send(ex, 200, "application/json; charset=utf-8", answer.toString().toByteArray())
            }
        }
    }

    private fun api(path: String, p: Map<String, String>, files: List<Part>): JsonObject? {
        if (path !in PATHS) return null
        val fail = { code: Int, message: String ->
            // The history's data may not be absent, even in a failure
            answer(code, message, if (path == "cs/v2/r") history(User(0)) else null)
        }
        if (p["app_id"] !in appIds) return fail(400, "등록되지 않은 앱 ID입니다. (${p["app_id"].orEmpty()})")
        val uid = p["u_id"].orEmpty()
        if (uid.isEmpty()) return fail(400, "사용자 ID가 없습니다.")
        val user = users.getOrPut(uid) { User(0) }
        return when (path) {
            "ofw/v2/c" -> answer(0, "성공", config.getValue("configuration"))
            "ofw/v2/r" -> answer(0, "성공", list(p["category"]?.toIntOrNull() ?: return fail(400, "카테고리가 없습니다.")))
            "ofw/v2/b" -> answer(0, "성공", list(BANNER))
            "ofw/v2/ck" -> {
                val campaign = campaign("id", p["campaign_id"]) ?: return fail(605, ENDED)
                val join = user.joins.find { it.campaign == campaign }
                answer(0, "성공", JsonPrimitive(if (join == null) -1 else if (join.done) 0 else 1))
            }
            "ofw/v2/s" -> {
                val campaign = campaign("q", p["q"]) ?: return fail(605, ENDED)
                val join = user.joins.find { it.campaign == campaign }
                    ?: Join(campaign, newKey(), nextEventId++, now(), false).also { user.joins += it }
                if (join.done) return fail(601, "이미 참여한 캠페인입니다.")
                answer(0, "성공", buildJsonObject { put("link", campaign.getValue("link")); put("q", join.key) })
            }
            "ofw/v2/e" -> {
                val join = user.joins.find { it.key == p["q"] } ?: return fail(400, "잘못된 참여 키입니다.")
                if (join.done) return fail(602, "이미 처리된 요청입니다.")
                val credit = price(join.campaign).roundToLong()
                join.done = true
                join.createdAt = now()
                user.points += credit
                answer(0, "$credit ${pointName.jsonPrimitive.content}가 적립되었습니다.", JsonPrimitive("$credit"))
            }
            "ofw/v2/el" -> answer(0, "성공", JsonArray(user.joins.filter { it.done }.map {
                buildJsonObject {
                    put("ad_id", it.campaign.getValue("id"))
                    put("created_at", it.createdAt)
                    put("ad_name", it.campaign.getValue("title"))
                    put("tx_id", it.campaign.getValue("tx_id"))
                    put("u_pnt", price(it.campaign))
                }
            }))
            "cs/v2/r" -> answer(0, "성공", history(user))
            "cs/v2/s" -> {
                val fields = p.filterKeys { it in INQUIRY_KEYS }
                if (REQUIRED.any { fields[it].isNullOrBlank() }) return fail(400, "필수 항목이 비어 있습니다.")
                inquiryList += Inquiry(uid, fields, files.map { it.content.length })
                answer(0, "문의가 접수되었습니다.", JsonPrimitive("${inquiryList.size}"))
            }
            "ofw/v2/vpr" -> answer(0, "성공", balance(user))
            else -> { // ofw/v2/vps
                val amount = p["point"]?.toLongOrNull()
                if (amount == null || amount <= 0) return fail(400, "차감할 포인트가 올바르지 않습니다.")
                if (amount > user.points) return fail(701, "포인트가 부족합니다.")
                user.points -= amount
                answer(0, "성공", balance(user))
            }
        }
    }

    private fun answer(result: Int, message: String, data: JsonElement?) = buildJsonObject {
        put("result", result)
        put("message", message)
        if (data != null) put("data", data)
    }

    /** A category's campaigns (the banner is category 4), without the server-only keys. */
    private fun list(tab: Int) = JsonArray(campaigns.filter { it.getValue("tab").jsonPrimitive.int == tab }
        .map { JsonObject(it - "tab" - "link") })

    private fun campaign(key: String, value: String?) = campaigns.find { it[key]?.jsonPrimitive?.content == value }

    private fun price(campaign: JsonObject) = campaign.getValue("u_price").jsonPrimitive.content.toDouble()

    private fun balance(user: User) = buildJsonObject { put("point_name", pointName); put("point", user.points) }

    /** Participating joins have status 1, completed (accumulated) ones status 0; newest first. */
    private fun history(user: User) = buildJsonObject {
        put("information", config.getValue("information"))
        put("campaigns", JsonArray(user.joins.sortedByDescending { it.eventId }.map {
            buildJsonObject {
                put("created_at", it.createdAt)
                put("event_id", it.eventId)
                put("campaign_id", it.campaign.getValue("id"))
                put("tx_id", it.campaign.getValue("tx_id"))
                put("u_price", price(it.campaign))
                put("title", it.campaign.getValue("title"))
                put("type", it.campaign.getValue("type"))
                put("status", if (it.done) 0 else 1)
                put("description", it.campaign.getValue("description"))
            }
        }))
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray?) {
        ex.responseHeaders.set("Content-Type", type)
        if (ex.requestMethod == "HEAD" || body == null) {
            if (body != null) ex.responseHeaders.set("Content-Length", "${body.size}")
            ex.sendResponseHeaders(code, -1)
        } else {
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.write(body)
        }
    }

    /** multipart/form-data split at the boundary; contents stay as ISO-8859-1 text, one char a byte. */
    private fun multipart(body: ByteArray, type: String): List<Part> {
        val boundary = type.substringAfter("boundary=").substringBefore(';').trim('"', ' ')
        return ("\r\n" + String(body, Charsets.ISO_8859_1)).split("\r\n--$boundary")
            .filter { it.startsWith("\r\n") }
            .map { chunk ->
                val headers = chunk.substring(2).substringBefore("\r\n\r\n")
                Part(
                    Regex("""; *name="([^"]*)"""").find(headers)?.groupValues?.get(1).orEmpty(),
                    Regex("""filename="([^"]*)"""").find(headers)?.groupValues?.get(1),
                    chunk.substringAfter("\r\n\r\n")
                )
            }
    }

    /** Query values are percent-decoded; one that is not valid percent-encoding is kept as sent. */
    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

    private fun decode(s: String) = runCatching { URLDecoder.decode(s, UTF8) }.getOrDefault(s)

    /** A plain PNG whose colour comes from the file name, so each campaign image looks different. */
    private fun image(name: String): ByteArray {
        val img = BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(name.hashCode() and 0xffffff or 0x404040); fillRect(0, 0, 120, 120); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun newKey() = UUID.randomUUID().toString().replace("-", "")
    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    companion object {
        private const val HOST = "127.0.0.1"
        private const val HTML = "text/html; charset=utf-8"
        private const val BANNER = 4
        private const val ENDED = "종료되었거나 없는 캠페인입니다."
        private val UTF8 = Charsets.UTF_8
        private val PATHS = setOf("ofw/v2/c", "ofw/v2/r", "ofw/v2/b", "ofw/v2/ck", "ofw/v2/s", "ofw/v2/e",
            "ofw/v2/el", "cs/v2/r", "cs/v2/s", "ofw/v2/vpr", "ofw/v2/vps")
        private val REQUIRED = listOf("title", "contents", "name", "email", "mdn")
        private val INQUIRY_KEYS = REQUIRED + listOf("event_id", "campaign_id", "tx_id")

        /** Binds 127.0.0.1 on a free port; the data files are read from [dataDir]. */
        fun start(dataDir: File = File(System.getProperty("user.dir"), "stubs/kr/welmeto/stub/data")) = StubApiServer(dataDir)
    }
}

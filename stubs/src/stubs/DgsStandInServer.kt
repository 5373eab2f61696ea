/*
 * A stand-in for the servers the app talks to: the organisation's DGS API (sales, customers,
 * products, events, files, call logs, the sync payloads), the vendor's app service (app info, APK,
 * crash upload), a plain sign-in service and the licence server. It is NOT the real server: it
 * runs on this machine (plain JDK HTTP server on a loopback port), keeps its data in memory, seeded
 * from stubs/data/seed.json, and stores what the app registers so later requests see it. The
 * licence server's stand-in always refuses.
 *
 * Wire form (the app's DgsApi): POST <base>/<placeholder host without ".example">/<Operation>?sign=<s>
 * with the request's JSON as the body; s is the Base64url SHA-256 of the body (checked here; a
 * mismatch is HTTP 400). Replies are the envelope {"IsOk", "Msg", "Data", ...}. The app is pointed
 * here by the preference key_dgs_server_url (or -Ddgs.server.url) = http://127.0.0.1:<port>/.
 * Sign-in hands out a session token; the user profile is that of the token the app sends back
 * (header X-Session-Token).
 *
 * Run (after mvn -o -q test-compile), from the project folder:
 *   java -cp "target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar:$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar" stubs.DgsStandInServerKt [port, default 8086] [seed file]
 */
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPOutputStream

class DgsStandInServer(seedFile: File = File("stubs/data/seed.json"), private val port: Int = 0) {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val store: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val ids = AtomicInteger(1000)
    private val sessions = mutableMapOf<String, JsonObject>()
    private var server: HttpServer? = null

    /** Every request that reached an operation, as "<service>/<Operation>", in order. */
    val calls: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Test hook: the next request gets this HTTP status with an empty body (e.g. 204, 503). */
    @Volatile
    var faultNext: Int? = null

    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): DgsStandInServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, e.toString())
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** A copy of one stored table, e.g. "customers", for checks. */
    @Synchronized
    fun table(name: String): JsonArray = list(name).deepCopy()

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        faultNext?.let { code ->
            faultNext = null
            exchange.sendResponseHeaders(code, -1)
            return
        }
        val segments = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        if (exchange.requestMethod != "POST" || segments.size != 2) return reply(exchange, 404, "No such operation")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (query["sign"] != sign(body)) return reply(exchange, 400, "Bad signature")
        val request = try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            return reply(exchange, 400, "Body is not a JSON object")
        }
        val (service, operation) = segments
        val session = exchange.requestHeaders.getFirst("X-Session-Token")
        val answer = synchronized(this) {
            calls.add("$service/$operation")
            operate(service, operation, request, session?.let { sessions[it] })
        } ?: return reply(exchange, 404, "No such operation")
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun reply(exchange: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The reply of one operation, or null when there is no such operation. */
    private fun operate(service: String, operation: String, rq: JsonObject, user: JsonObject?): JsonObject? = when (operation) {
        "License" -> refuse("This licence server does not grant licences (stand-in)")
        "Login" -> login(rq)
        "UserProfile" -> userProfile(user)
        "Product" -> find("products", rq.str("Id"))?.let { ok(it) } ?: refuse("Product ${rq.str("Id")} not found")
        "SaleList" -> ok(JsonArray().apply {
            list("saleDocuments").objects()
                .filter { doc -> inRange(doc.str("Date"), rq.str("DateFrom"), rq.str("DateTo")) }
                .forEach { add(it.deepCopy().apply { remove("Items") }) }
        })
        "GetSale" -> find("saleDocuments", rq.str("Id"))?.let { ok(it.deepCopy().apply { remove("Items") }) }
            ?: refuse("Sale document ${rq.str("Id")} not found")
        "GetSaleItems" -> find("saleDocuments", rq.str("Id"))?.let { ok(it.get("Items") ?: JsonArray()) }
            ?: refuse("Sale document ${rq.str("Id")} not found")
        "InitSaleOrder" -> initSaleOrder(rq)
        "CustomerDebt" -> ok(JsonArray().apply {
            list("debts").objects().filter { it.str("CustomerId") == rq.str("CustomerId") }.forEach { add(it) }
        })
        "AddFileContent" -> addFile(rq)
        "GetImageContent" -> find("files", rq.str("FileId"))?.let { file ->
            ok(null).apply {
                addProperty("Content", fitImage(file.str("Content"), rq.int("Width") ?: 0, rq.int("Height") ?: 0))
                add("Version", file.get("Version"))
            }
        } ?: refuse("File ${rq.str("FileId")} not found")
        "UpdateFileContent" -> updateFile(rq)
        "Sync" -> if (service == "sync") productSync() else customerSync()
        "Api" -> if (rq.int("Type") == 0) ok(list("eventTypes")) else refuse("Unknown request type ${rq.int("Type")}")
        "RegisterEvent" -> registerEvent(rq)
        "RegisterCustomer" -> register("customers", customerRow(rq), "C").let {
            ok(null).apply { addProperty("CustomerId", it.str("Id")) }
        }
        "ModifyCustomer" -> modify("customers", rq.str("CustomerId"), customerRow(rq).apply { remove("CustomerId") })
        "RegisterContact" -> if (find("customers", rq.str("CustomerId")) == null) refuse("Customer ${rq.str("CustomerId")} not found")
            else register("contacts", contactRow(rq), "CT").let { ok(null).apply { addProperty("Id", it.str("Id")) } }
        "UpdateContact" -> modify("contacts", rq.str("Id"), contactRow(rq))
        "InitCall" -> register("callLogs", rq, "CALL").let { ok(null).apply { addProperty("CallId", it.str("Id")) } }
        "RegisterCallLog" -> register("callLogs", rq, "CALL").let { ok(null).apply { addProperty("CallId", it.str("Id")) } }
        "UpdateCallLog" -> modify("callLogs", rq.str("CallId"), rq)
        "AppInfo" -> ok(null).apply { addProperty("Version", store.getAsJsonObject("app").get("Version").asInt) }
        "AppVersion" -> appVersion(rq)
        "UploadCrash" -> register("crashReports", rq, "CR").let { ok(null) }
        else -> null
    }

    private fun registerEvent(rq: JsonObject): JsonObject {
        listOf("CustomerId" to "customers", "ContactId" to "contacts", "EventTypeId" to "eventTypes").forEach { (key, table) ->
            rq.str(key)?.let { id -> if (find(table, id) == null) return refuse("${table.removeSuffix("s")} $id not found") }
        }
        val id = rq.str("Id")
        if (id != null) {
            val updated = modify("events", id, rq)
            return if (updated.get("IsOk").asBoolean) ok(JsonPrimitive(id)) else updated
        }
        return ok(JsonPrimitive(register("events", rq, "EV").str("Id")))
    }

    /**
     * A customer as the customer sync sends it (the CustomerSync model's keys: companyCode, vatNo,
     * mine, address{address, countryId, cityId, telMob, email, gps{lat, lon}}), from the fields a
     * register/modify request carries.
     */
    private fun customerRow(rq: JsonObject): JsonObject = JsonObject().apply {
        rq.get("Name")?.let { add("Name", it) }
        rq.get("CompanyCode")?.let { add("companyCode", it) }
        rq.get("VATNo")?.let { add("vatNo", it) }
        addProperty("mine", 1)
        val street = listOfNotNull(rq.str("Street"), rq.str("HouseNo")).joinToString(" ")
        val lines = listOfNotNull(street.ifBlank { null }, rq.str("Apartment"), rq.str("PostCode"), rq.str("Region"))
        add("address", JsonObject().apply {
            if (lines.isNotEmpty()) addProperty("address", lines.joinToString(", "))
            placeId(rq.get("Country"))?.let { addProperty("countryId", it) }
            placeId(rq.get("City"))?.let { addProperty("cityId", it) }
            rq.get("TelMob")?.let { add("telMob", it) }
            rq.get("EMail")?.let { add("email", it) }
            if (rq.has("La") && rq.has("Lo")) add("gps", JsonObject().apply { add("lat", rq.get("La")); add("lon", rq.get("Lo")) })
        })
        rq.get("CustomerId")?.let { add("CustomerId", it) }
    }

    /** A contact as the customer sync sends it (the ContactSync model's keys). */
    private fun contactRow(rq: JsonObject): JsonObject = JsonObject().apply {
        rq.get("Id")?.let { add("Id", it) }
        rq.get("CustomerId")?.let { add("customerOuterId", it) }
        rq.get("Name")?.let { add("Name", it) }
        rq.get("Position")?.let { add("position", it) }
        rq.get("EMail")?.let { add("email", it) }
        rq.get("Surname")?.let { add("surname", it) }
        rq.get("TelMob")?.let { add("telMob", it) }
        rq.get("IsMain")?.let { addProperty("main", if (it.asBoolean) 1 else 0) }
    }

    private fun placeId(value: JsonElement?): String? = when {
        value == null || value.isJsonNull -> null
        value.isJsonObject -> value.asJsonObject.str("Id")
        else -> value.asString
    }

    /** The stored image scaled down to fit the box (JPEG); other content is returned as stored. */
    private fun fitImage(content: String?, width: Int, height: Int): String? {
        if (content == null || width <= 0 || height <= 0) return content
        val image = try {
            javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(content)))
        } catch (e: Exception) {
            null
        } ?: return content
        val scale = minOf(width.toDouble() / image.width, height.toDouble() / image.height, 1.0)
        if (scale >= 1.0) return content
        val w = maxOf(1, (image.width * scale).toInt())
        val h = maxOf(1, (image.height * scale).toInt())
        val scaled = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply { drawImage(image, 0, 0, w, h, null); dispose() }
        val out = ByteArrayOutputStream()
        javax.imageio.ImageIO.write(scaled, "jpg", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    private fun login(rq: JsonObject): JsonObject {
        val user = list("users").objects()
            .firstOrNull { it.str("UserName") == rq.str("UserName") && it.str("Password") == rq.str("Password") }
            ?: return refuse("Wrong user name or password")
        val token = UUID.randomUUID().toString()
        sessions[token] = user
        return ok(null).apply { addProperty("SessionToken", token) }
    }

    private fun userProfile(user: JsonObject?): JsonObject {
        user ?: return refuse("Not signed in")
        return ok(null).apply {
            add("Name", user.get("Name"))
            add("Surname", user.get("Surname"))
            add("Avatar", user.get("Avatar") ?: JsonNull.INSTANCE)
        }
    }

    private fun initSaleOrder(rq: JsonObject): JsonObject {
        val customerId = rq.str("CustomerId") ?: return refuse("The order has no customer")
        if (find("customers", customerId) == null) return refuse("Customer $customerId not found")
        val items = rq.getAsJsonArray("Items") ?: JsonArray()
        if (items.size() == 0) return refuse("The order has no items")
        items.objects().forEach { item ->
            if (find("products", item.str("ProductId")) == null) return refuse("Product ${item.str("ProductId")} not found")
            if ((item.get("Qty")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0) <= 0.0) return refuse("Quantity must be positive")
        }
        return ok(JsonPrimitive(register("saleOrders", rq, "SO").str("Id")))
    }

    private fun addFile(rq: JsonObject): JsonObject {
        val content = rq.str("Content") ?: return refuse("No file content")
        val bytes = try {
            Base64.getMimeDecoder().decode(content)
        } catch (e: IllegalArgumentException) {
            return refuse("File content is not Base64")
        }
        if (bytes.isEmpty()) return refuse("Empty file")
        val file = register("files", rq, "F").apply { addProperty("Version", "1"); addProperty("Size", bytes.size) }
        return ok(null).apply { addProperty("FileId", file.str("Id")); addProperty("Version", "1") }
    }

    private fun updateFile(rq: JsonObject): JsonObject {
        val file = find("files", rq.str("FileId")) ?: return refuse("File ${rq.str("FileId")} not found")
        rq.entrySet().filter { it.key != "FileId" }.forEach { file.add(it.key, it.value) }
        val version = ((file.str("Version")?.toIntOrNull() ?: 0) + 1).toString()
        file.addProperty("Version", version)
        return ok(null).apply { addProperty("FileId", file.str("Id")); addProperty("Version", version) }
    }

    private fun appVersion(rq: JsonObject): JsonObject {
        val app = store.getAsJsonObject("app")
        val version = app.get("Version").asInt
        if (rq.int("Version") != version) return refuse("Version ${rq.int("Version")} is not published")
        // The "APK" is the seed's text; the point is the Base64 transport, not an installable file.
        val apk = app.get("ApkText").asString.toByteArray(Charsets.UTF_8)
        return ok(null).apply { addProperty("Apk", Base64.getEncoder().encodeToString(apk)) }
    }

    private fun productSync(): JsonObject = ok(JsonPrimitive(pack(JsonObject().apply {
        add("ResultStatus", status())
        add("Products", list("products"))
        add("ProductGroups", list("productGroups"))
    })))

    private fun customerSync(): JsonObject = ok(JsonPrimitive(pack(JsonObject().apply {
        add("ResultStatus", status())
        add("Countries", list("countries"))
        add("Cities", list("cities"))
        add("Classifications", list("classifications"))
        add("DiscountAgreementCatalogs", list("discountAgreementCatalogs"))
        add("PaymentTerms", list("paymentTerms"))
        add("Customers", list("customers"))
        add("Contacts", list("contacts"))
    })))

    private fun status() = JsonObject().apply { addProperty("IsOk", true); addProperty("Msg", "") }

    /** Base64 of the GZIP'd JSON text, as the sync workers decode it. */
    private fun pack(json: JsonObject): String {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(gson.toJson(json).toByteArray(Charsets.UTF_8)) }
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    private fun register(table: String, rq: JsonObject, prefix: String): JsonObject {
        val row = rq.deepCopy()
        row.addProperty("Id", "$prefix${ids.incrementAndGet()}")
        list(table).add(row)
        return row
    }

    private fun modify(table: String, id: String?, rq: JsonObject): JsonObject {
        val row = find(table, id) ?: return refuse("${table.removeSuffix("s")} $id not found")
        rq.entrySet().forEach { row.add(it.key, it.value) }
        row.addProperty("Id", id)
        return ok(null)
    }

    private fun list(table: String): JsonArray =
        store.getAsJsonArray(table) ?: JsonArray().also { store.add(table, it) }

    private fun find(table: String, id: String?): JsonObject? =
        id?.let { list(table).objects().firstOrNull { row -> row.str("Id") == id } }

    private fun inRange(date: String?, from: String?, to: String?): Boolean {
        val day = date?.take(10) ?: return false
        return (from.isNullOrBlank() || day >= from.take(10)) && (to.isNullOrBlank() || day <= to.take(10))
    }

    private fun ok(data: JsonElement?) = JsonObject().apply {
        addProperty("IsOk", true)
        addProperty("Msg", "")
        add("Data", data ?: JsonNull.INSTANCE)
    }

    private fun refuse(message: String) = JsonObject().apply {
        addProperty("IsOk", false)
        addProperty("Msg", message)
    }

    private fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt

    companion object {
        fun sign(body: ByteArray): String =
            Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(body))
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8086
    val seed = File(args.getOrNull(1) ?: "stubs/data/seed.json")
    val server = DgsStandInServer(seed, port).start()
    println("DGS stand-in server at ${server.url} (set key_dgs_server_url or -Ddgs.server.url to it)")
}

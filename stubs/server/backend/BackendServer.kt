/*
 * Stand-in for the app's backend server (not linked into the app): a small HTTP server on the
 * loopback address that answers the app's calls from the in-memory [BackendState], seeded from
 * backend-data.json. Calls are form POSTs answered {"code", "msg", "result"}; "media/..." answers
 * a plain PNG and "page/..." a plain web page.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

class BackendServer private constructor(val state: BackendState, private val http: HttpServer) {

    /** A call the server received: its path and form. */
    data class Received(val path: String, val params: Map<String, String>)

    val requests = CopyOnWriteArrayList<Received>()

    val port: Int get() = http.address.port

    /** The URL the app's `backend.url` setting takes to reach this server. */
    val baseUrl: String get() = "http://${http.address.hostString}:$port/"

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val host = "http://" + exchange.requestHeaders.getFirst("Host") + "/"
        val (type, body) = when {
            path.startsWith("media/") -> "image/png" to placeholderPng(path)
            path.startsWith("page/") -> "text/html; charset=utf-8" to "<html><body><h1>${path.removePrefix("page/")}</h1></body></html>".toByteArray()
            else -> {
                val params = parseForm(exchange.requestBody.readBytes().decodeToString()) + parseForm(exchange.requestURI.rawQuery)
                requests += Received(path, params)
                "application/json; charset=utf-8" to state.answer(path, params, host).toByteArray()
            }
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** One solid square whose colour follows the path, so different pictures tell apart. */
    private fun placeholderPng(path: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(path.hashCode() or 0x404040); fillRect(0, 0, 64, 64) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun parseForm(form: String?): Map<String, String> = form.orEmpty().split("&").filter { "=" in it }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    companion object {
        /** Starts a server on [port] (0: any free port), seeded from [data], a JSON text. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, data: String = defaultData()): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return BackendServer(BackendState.load(data), http).also { server ->
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }

        @JvmStatic
        fun defaultData(): String = BackendServer::class.java.getResource("/backend/backend-data.json")!!.readText()

        /** Runs the server for the start command on the app's default port 8787, or the one given. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("backend at " + start(args.firstOrNull()?.toInt() ?: 8787).baseUrl)
        }
    }
}

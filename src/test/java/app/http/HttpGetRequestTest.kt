/*
 * Checks how buildUrl joins query parameters, then sends a real GET to a local MockWebServer over
 * HTTPS. It uses a certificate made for the test, trusted by swapping HttpsURLConnection's default
 * socket factory.
 */
package app.http

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class HttpGetRequestTest {
    @Test
    fun buildsUrlAndGetsOverHttps() {
        val request = HttpGetRequest("unused", emptyMap())
        // The null value is written as nothing after '='.
        val params = linkedMapOf("a" to "1", "b" to null)
        assertEquals("https://h/p?a=1&b=", request.buildUrl("https://h/p", params))
        // A base ending in '&' takes the params with no added separator, and an empty map leaves
        // the base unchanged.
        assertEquals("https://h/p?c=2&a=1&b=", request.buildUrl("https://h/p?c=2&", params))
        assertEquals("https://h/p?c=2", request.buildUrl("https://h/p?c=2", emptyMap()))

        val localhost = InetAddress.getByName("127.0.0.1")
        // The certificate names the loopback IP as its subject alternative name, so hostname
        // checks pass for that IP.
        val cert = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        val server = MockWebServer()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setResponseCode(200).setBody("hello"))
        server.start(localhost, 0)
        // The default factory is process-wide, so finally puts the previous one back for later
        // tests.
        val previous = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate).build().sslSocketFactory())
        try {
            // a URL with a query: the params are joined with '&'
            val url = "https://127.0.0.1:${server.port}/events?x=1"
            val result = HttpGetRequest(url, linkedMapOf("a" to "2")).execute()
            assertEquals(200, result.code())
            assertEquals("hello", result.body())
            val recorded = server.takeRequest()
            assertEquals("GET", recorded.method)
            assertEquals("/events?x=1&a=2", recorded.path)
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous)
            server.shutdown()
        }
    }
}

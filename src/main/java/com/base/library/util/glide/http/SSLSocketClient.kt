/*
 * Builds a TLS socket factory whose trust decisions are passed to the platform's default X509
 * trust manager. Each read of sSLSocketFactory creates and initialises a new SSLContext using
 * trustManagers, which wraps a new MyTrustManager. Each MyTrustManager asks TrustManagerFactory
 * for the default manager once, when it is constructed, and forwards every check to it.
 * hostnameVerifier simply exposes the default verifier from HttpsURLConnection.
 */
package com.base.library.util.glide.http

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * @des singleton
 */
object SSLSocketClient {
    //获取这个SSLSocketFactory
    val sSLSocketFactory: SSLSocketFactory
        get() {
            try {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustManagers, SecureRandom())
                return sslContext.socketFactory
            } catch (e: Exception) {
                // Any failure, such as an unknown protocol name or a failed init, surfaces as an
                // unchecked RuntimeException that wraps the cause.
                throw RuntimeException(e)
            }
        }

    //获取TrustManager
    private val trustManagers: Array<TrustManager?>
        get() {
            val trustAllCerts = arrayOf<TrustManager?>(
                trustManager
            )
            return trustAllCerts
        }

    val hostnameVerifier: HostnameVerifier
        get() = HttpsURLConnection.getDefaultHostnameVerifier()

    /**
     * This is a getter, so each read builds a separate MyTrustManager with its own delegate.
     */
    val trustManager: X509TrustManager
        get() = MyTrustManager()

    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // Passing a null KeyStore loads the system's default trust anchors; first() throws if the
        // factory yields no X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * 创建一个自定义的TrustManager
     * 对证书进行信任管理，交由系统默认的TrustManager校验
     */
    private class MyTrustManager : X509TrustManager {
        private val delegate: X509TrustManager = defaultTrustManager()

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate?>,
                                        authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate?>,
                                        authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            // The issuers are copied into a fresh array typed as nullable, to match this
            // override's return type.
            return arrayOf<X509Certificate?>(*delegate.acceptedIssuers)
        }
    }
}

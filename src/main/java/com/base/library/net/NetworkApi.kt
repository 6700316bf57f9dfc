/*
 * Configures the app's shared OkHttp client and Retrofit builder by overriding two builder hooks
 * of BaseNetworkApi. Each hook edits the builder it receives and returns that same builder. The
 * client side adds a disk cache, three interceptors, timeouts, a connection pool and an extra TLS
 * trust anchor built from an embedded PEM certificate. The Retrofit side adds a Gson converter and
 * an RxJava 2 call adapter. One process-wide instance is reached through INSTANCE, and a
 * persistent cookie jar is also built lazily on first access.
 */
package com.base.library.net

import com.base.library.BaseApplication
import com.base.library.net.logging.CacheInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * The only state of its own is the lazily built cookie jar; everything else is applied inside the
 * two overrides.
 */
class NetworkApi : BaseNetworkApi() {

    /**
     * Interceptors run in the order they are added: ParamsInterceptor adds headers first, then
     * CacheInterceptor, then logging sees the final request. The cache holds 1024 * 1024 * 10 =
     * 10,485,760 bytes under cacheDir/cxk_cache. Read and write time out after 100 s and 60 s;
     * callTimeout caps the whole call at 120 s, including connect, write and read.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 设置一个缓存文件夹
        builder.cache(Cache(File(BaseApplication.mApplication.cacheDir, "cxk_cache"), 1024 * 1024 * 10))
            .addInterceptor(ParamsInterceptor())
            .addInterceptor(CacheInterceptor())
            .addInterceptor(logInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))

        /**
         * 设置证书等安全检查
         */
        val buffer = Buffer()
        // The PEM text goes into an okio Buffer so it can be handed on as an InputStream. Reading
        // that stream consumes the buffer, so the stream can be read only once.
        buffer.writeUtf8(
            "-----BEGIN CERTIFICATE-----\nMIIFcjCCBFqgAwIBAgIQDuuHbitRt1DhgdzFVYpAHDANBgkqhkiG9w0BAQsFADBu\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMS0wKwYDVQQDEyRFbmNyeXB0aW9uIEV2ZXJ5d2hlcmUg\nRFYgVExTIENBIC0gRzEwHhcNMjEwMzA4MDAwMDAwWhcNMjIwMzA4MjM1OTU5WjAX\nMRUwEwYDVQQDEwxhcGkucnV6dW8uY24wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAw\nggEKAoIBAQCE/dWUIampifs39Xg4iTzslnZzBQpMsDzCWBdaeNYfCTkpI0CrTfmv\nDx3JJhelzFIYcrALoIm91sTwFw6bdB61t70xgA6H31pdDd9E9qr8Kem8c4cKQaBa\nTkN+h+KlWo+JuAJTj2DWsGB2HONYRx2U8uvGInH2TVN1V+P+/HTvdopghsUJKk8G\ngzNuFJKXzxaadBdKgWsKcIfavlftTk68IyJdNF8nOvLYXPTcYP5GavqjcJfR+Avr\nOBlahb/Ng1UNrS7SXvzgI6D5ugtSlzlHj1hN8yVqvonmlJ+qYGalbb6qB6fQCFSa\nffkI4NOcwsbBSA2cFCJwFQ8IQKvm2VkNAgMBAAGjggJhMIICXTAfBgNVHSMEGDAW\ngBRVdE+yck/1YLpQ0dfmUVyaAYca1zAdBgNVHQ4EFgQU2pa4F0WOiq44Wf1Ecos2\nQ18gi+MwFwYDVR0RBBAwDoIMYXBpLnJ1enVvLmNuMA4GA1UdDwEB/wQEAwIFoDAd\nBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwPgYDVR0gBDcwNTAzBgZngQwB\nAgEwKTAnBggrBgEFBQcCARYbaHR0cDovL3d3dy5kaWdpY2VydC5jb20vQ1BTMIGA\nBggrBgEFBQcBAQR0MHIwJAYIKwYBBQUHMAGGGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0\nLmNvbTBKBggrBgEFBQcwAoY+aHR0cDovL2NhY2VydHMuZGlnaWNlcnQuY29tL0Vu\nY3J5cHRpb25FdmVyeXdoZXJlRFZUTFNDQS1HMS5jcnQwCQYDVR0TBAIwADCCAQMG\nCisGAQQB1nkCBAIEgfQEgfEA7wB2ACl5vvCeOTkh8FZzn2Old+W+V32cYAr4+U1d\nJlwlXceEAAABeA/LnTMAAAQDAEcwRQIgBcGryQY1BgRNJHBHHy+TpIBdeQBJFoaE\nNqQ+gayNN6ACIQCaLGeL7o75e84dgkj7DccoxJ/AiqHMUKSBmy23KdRerAB1ACJF\nRQdZVSRWlj+hL/H3bYbgIyZjrcBLf13Gg1xu4g8CAAABeA/LnXsAAAQDAEYwRAIg\neds3OmIxcxcS57lMeGE2QTiBcY2aEfRtYYSqWiYfD94CIFX5+7jHqVU7DD55ZVCT\nPDqyjrAnkkrc4QS+xzbTUz1IMA0GCSqGSIb3DQEBCwUAA4IBAQBQ2AQ21bzHB5wf\nLL5FHLeAAfxMTNuGA9+eXVEfm9TuvgyXMGPy/c+2JDYyN3r/ZoDqR1dwZb15zGdA\neKxfz/KjQiN2t/4fKQKnDu0TqEhz7DN/kbmAotr8+i73S+QUM9H42IcbDRP/8gPn\nXHJhKkqmTrHNmn0gNS6FgOoJIoiuq/butYD09gsYzokeioD2uMrAaegR0HIpVdPm\niiNyRcMTdgDxvvihHLMHnG82iQBeqNHTuh2uW6qYboyjVWs14v7WEXOa/nzcFjEg\nh8nycyqT3d6FvtmHyuOe7C/S7Btwdem7q8n80Wn4OCKBgjC6ICu9b10uqaNNFwRW\n7LhAIQl+\n-----END CERTIFICATE-----"
        )
        // The PEM is trusted besides the platform's trust store (it is not the only anchor, so an
        // expired copy does not break HTTPS); no client key store.
        val sslParams = HttpsUtils.getSslSocketFactory(arrayOf<InputStream>(buffer.inputStream()), null, null)
        // The custom factory is installed only when both parts came back non-null; otherwise the
        // builder keeps OkHttp's default TLS setup.
        if (sslParams.sslSocketFactory != null && sslParams.trustManager != null) {
            // OkHttp takes the trust manager together with the factory so it can check certificate
            // chains with the same trust anchors.
            builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
        }
        // Returns the same builder it was given, now carrying every setting above.
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // The Gson instance is built on each call of this hook and has MyTypeAdapterFactory
        // registered ahead of Gson's defaults.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(MyTypeAdapterFactory<Any>()).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder
    }

    /**
     * 日志拦截器
     *
     * @return
     */
    private val logInterceptor: HttpLoggingInterceptor
        /**
         * The getter has no backing field, so each read creates a new interceptor;
         * setHttpClientBuilder reads it once per call.
         */
        private get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // At Level.NONE the interceptor writes no log lines, so it passes requests through
            // unchanged.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            return httpLoggingInterceptor
        }

    companion object {

        /**
         * SYNCHRONIZED makes concurrent first readers wait, so exactly one NetworkApi is
         * constructed for the process.
         */
        private val instanceLazy: Lazy<NetworkApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }

        /**
         * The first read of INSTANCE triggers construction; later reads return the cached object.
         */
        val INSTANCE: NetworkApi
            get() = instanceLazy.value

        /**
         * Read as seconds by setHttpClientBuilder, which converts these Int values to Long.
         */
        private const val READ_TIMEOUT = 100
        private const val WRITE_TIMEOUT = 60
        private const val TIME_OUT = 10
        private const val CONNECT_TIMEOUT = 120L
    }

    /**
     * Cookies are kept in memory by SetCookieCache and written to SharedPreferences by the
     * persistor, so they survive a restart. The jar is created on first access.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor(
                BaseApplication.mApplication
            )
        )
    }
}

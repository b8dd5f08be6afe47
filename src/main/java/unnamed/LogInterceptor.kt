package unnamed

import okhttp3.Interceptor

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response2 {
        // Logs before proceeding; the request is passed on unchanged.
        chain.call().a().b.j.let {
            pulsar.log(it)
        }

        return chain.proceed(chain.request())
    }
}

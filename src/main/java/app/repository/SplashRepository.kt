/*
 * Declares the splash-screen login call and a factory, used through FACTORY, that builds
 * SplashRepositoryImpl. The factory needs three arguments: a Context at index 0, a SplashApi at
 * index 1 and a Client.Dao at index 2.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.Client
import com.qualaro.robin.kotlin.data.network.SplashApi
import network.ApiCall
import factory.RepositoryFactory
import okhttp3.ResponseBody
import request.LoginRequestBody

interface SplashRepository {
    fun splashLogin(loginRequestBody: LoginRequestBody): ApiCall<ResponseBody?>?

    object SplashRepositoryFactory : RepositoryFactory<SplashRepository?>() {
        // Arguments are checked in index order. With a two-element array, the Context and API
        // checks pass and the read at index 2 throws, which is reported as a RuntimeException with
        // that exception's message.
        override fun create(vararg args: Any?): SplashRepository? {
            try {
                val context = if (args.get(0) is Context) args.get(0) as Context else throw
                IllegalArgumentException("args[0] must be a Context")
                val splashApi =
                    if (args.get(1) is SplashApi) args.get(1) as SplashApi else throw IllegalArgumentException(
                        "args[1] must be a SplashRepository"
                    )
                val clientDao =
                    if (args.get(2) is Client.Dao) args.get(2) as Client.Dao else throw IllegalArgumentException(
                        "args[2] must be a Client.Dao"
                    )
                return SplashRepositoryImpl(context, splashApi, clientDao)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

    companion object {
        val FACTORY: RepositoryFactory<SplashRepository?> = SplashRepositoryFactory
    }
}

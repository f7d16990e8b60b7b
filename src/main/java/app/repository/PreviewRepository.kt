/*
 * Declares preview operations over remote client search, lookup by app id and locally stored
 * client history, with a Creator that builds PreviewRepositoryImpl. Creation needs three
 * positional arguments, a Context, a PreviewApi and a Client.Dao in that order, and a missing or
 * mistyped entry ends as a RuntimeException.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.Client
import com.qualaro.robin.kotlin.data.network.PreviewApi
import network.ApiCall

interface PreviewRepository {
    companion object Creator : RepositoryFactory<PreviewRepository>() {
        override fun create(args: Array<out Any?>): PreviewRepository {
            return try {
                PreviewRepositoryImpl(
                    args[0] as? Context ?: throw IllegalArgumentException("args[0] must be a Context"),
                    args[1] as? PreviewApi ?: throw IllegalArgumentException("args[1] must be a ClientRepository"),
                    args[2] as? Client.Dao ?: throw IllegalArgumentException("args[2] must be a Client.Dao")
                )
            } catch (ex: Exception) {
                throw RuntimeException(ex.message.toString())
            }
        }
    }

    fun clientList(query: String) : ApiCall<LiveData<List<Client>>>

    /**
     * Unlike the remote queries, history yields a plain list rather than LiveData.
     */
    fun clientHistory() : ApiCall<List<Client>>

    fun qrCodeApp(appId: String) : ApiCall<LiveData<List<Client>>>

    fun insertClient(client: Client) : ApiCall<Unit>

}

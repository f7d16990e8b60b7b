/*
 * Serves client previews from two sources: PreviewApi for searching clients and fetching one by
 * app id, and Client.Dao for reading and saving history. Network calls run on Dispatchers.Default
 * and database work on Dispatchers.IO, with Dispatchers.Main passed as dispatcher in each case.
 * Remote results are posted into a MutableLiveData owned by each ApiCall object, while history
 * comes back as a plain list.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualaro.robin.kotlin.data.model.response.Client
import com.qualaro.robin.kotlin.data.network.PreviewApi
import kotlinx.coroutines.Dispatchers
import network.ApiCall

class PreviewRepositoryImpl (
    private val context: Context,
    private val previewApi: PreviewApi,
    val clientDao: Client.Dao
    ) : PreviewRepository {


    override fun clientList(query: String): ApiCall<LiveData<List<Client>>> {
        return object : ApiCall<LiveData<List<Client>>>(
            coroutineContext = Dispatchers.Default,
            dispatcher = Dispatchers.Main
        ) {
            // This is your source of truth.
            private val clientListLiveData = MutableLiveData<List<Client>>()

            override suspend fun execute(): LiveData<List<Client>> {
                val deferred = previewApi.getClientListAsync(query)
                val result = deferred.await()
                // Only the apps field of the response is forwarded; postValue delivers on the main
                // thread, so observers may see the list after execute has already returned the
                // holder.
                clientListLiveData.postValue(result.apps)
                return clientListLiveData
            }
        }
    }

    override fun clientHistory(): ApiCall<List<Client>> {
        return object : ApiCall<List<Client>>(
            coroutineContext = Dispatchers.IO,
            dispatcher = Dispatchers.Main
        ) {
            override suspend fun execute(): List<Client> {
                // Converts whatever the DAO returns into a List, so callers get the List<Client>
                // type the interface promises.
                return clientDao.getAllClientHistory().toList()
            }
        }
    }

    override fun qrCodeApp(appId: String): ApiCall<LiveData<List<Client>>> {
        return object : ApiCall<LiveData<List<Client>>>(
            coroutineContext = Dispatchers.Default,
            dispatcher = Dispatchers.Main
        ) {
            // This is your source of truth.
            private val clientListLiveData = MutableLiveData<List<Client>>()

            override suspend fun execute(): LiveData<List<Client>> {
                val deferred = previewApi.getAppByAppIdAsync(appId)
                val result = deferred.await()
                // Same flow as clientList, but the server is asked for a single app id, so the
                // posted list holds whatever apps that lookup returns.
                clientListLiveData.postValue(result.apps)
                return clientListLiveData
            }
        }
    }

    override fun insertClient(client: Client): ApiCall<Unit> {
        return object : ApiCall<Unit>(
            coroutineContext = Dispatchers.IO,
            dispatcher = Dispatchers.Main
        ) {
            /**
             * Runs on Dispatchers.IO like clientHistory, keeping the database insert off the main
             * thread, and returns Unit once the DAO insert finishes.
             */
            override suspend fun execute() {
                clientDao.insert(client)
            }
        }
    }
}

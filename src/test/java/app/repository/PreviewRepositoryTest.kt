/*
 * Checks the preview repository against the mock server and an in-memory Room database. App
 * searches by query or by app id come from the server, and inserted clients are read back from the
 * local history.
 */
package app.repository

import androidx.room.Room
import com.qualaro.robin.kotlin.data.db.AppDatabase
import com.qualaro.robin.kotlin.data.network.PreviewApi
import factory.RepositoryFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import testutil.awaitOnMain

class PreviewRepositoryTest : RepositoryServer() {
    @Test
    fun findsAppsAndKeepsTheClientHistory() {
        // Main-thread queries are allowed because the history calls are awaited on the main
        // thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preview = (PreviewRepository as RepositoryFactory<PreviewRepository>).create(context, api<PreviewApi>(), db.clientDao())
        val found = preview.clientList("sho").answer("""{"apps":[{"appId":"shop1"}]}""", "GET /clients?query=sho").value!!
        assertEquals("shop1", found.single().appId)
        assertEquals("shop2", preview.qrCodeApp("shop2").answer("""{"apps":[{"appId":"shop2"}]}""",
            "GET /apps?appId=shop2").value!!.single().appId)
        // The same client is inserted twice, yet the history lists it once, so a repeat insert
        // adds no duplicate.
        preview.insertClient(found.single()).awaitOnMain()
        preview.insertClient(found.single()).awaitOnMain()
        assertEquals(listOf("shop1"), preview.clientHistory().awaitOnMain().map { it.appId })
        db.close()
    }
}

/*
 * Checks that the splash login posts email and password as JSON and hands back the raw reply. The
 * repository also takes a DAO, so an in-memory database is built for it and closed at the end.
 */
package app.repository

import androidx.room.Room
import com.qualaro.robin.kotlin.data.db.AppDatabase
import com.qualaro.robin.kotlin.data.network.SplashApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.LoginRequestBody

class SplashRepositoryTest : RepositoryServer() {
    @Test
    fun splashLoginPostsTheCredentials() {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val splash = SplashRepository.FACTORY.create(context, api<SplashApi>(), db.clientDao())!!
        assertEquals("ok", splash.splashLogin(LoginRequestBody("e@x", "pw"))!!.answer("ok",
            """POST /splash/login {"email":"e@x","password":"pw"}""")!!.string())
        db.close()
    }
}

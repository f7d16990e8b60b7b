package app.repository

import factory.RepositoryFactory
import network.ApiCall
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import testutil.awaitOnMain

/** Base of the home, catalogue, content and analytics repository tests. */
abstract class CatalogueApiServer : MockStoreTest() {
    /** The next request the server saw. */
    fun seen(): RecordedRequest = server.takeRequest()

    /** The next request the server saw, as "METHOD path body". */
    fun sent(): String = seen().run { "$method $path ${body.readUtf8()}" }

    /** Runs the call as a screen does, the server replying with body. */
    fun <T> ApiCall<T>.on(body: String): T { server.enqueue(MockResponse().setBody(body)); return awaitOnMain() }

    /** Runs the call against an empty reply and gives the path and query the server saw. */
    fun pathOf(call: ApiCall<*>): String? { call.on("{}"); return seen().path }

    /** Creates through the RepositoryFactory type, whatever form the companion's override takes. */
    fun <T> RepositoryFactory<T>.of(vararg args: Any?): T = create(*args)
}

/*
 * Checks that a file is uploaded by posting its encoded data as JSON and deleted with a DELETE
 * whose appId and file path go in the query; both replies come back as raw bodies.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.FileUploadApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.FileUploadRequest

class FileUploadRepositoryTest : MockStoreTest() {
    @Test
    fun uploadsAndDeletesAFile() {
        val repo = FileUploadRepository.create(arrayOf(context, api<FileUploadApi>()))
        val (uploaded, post) = repo.uploadFile2(FileUploadRequest("aGk=")).against("""{"path":"f/1.png"}""")
        assertEquals("""{"path":"f/1.png"}""", uploaded.string())
        assertEquals("""POST /files {"fileData":"aGk="}""", post)

        val (deleted, delete) = repo.deleteFile2("app1", "f/1.png").against("deleted")
        assertEquals("deleted", deleted.string())
        assertEquals("DELETE /files?appId=app1&filePath=f/1.png", delete)
    }
}

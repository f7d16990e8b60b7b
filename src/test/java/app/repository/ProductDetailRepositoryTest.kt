/*
 * Checks the product detail repository's four calls. Loyalty rules and product questions are GETs
 * carrying an app id the caller does not pass, while asking a question and voting on an answer are
 * POSTs with JSON bodies.
 */
package app.repository

import android.os.Looper
import com.qualaro.robin.kotlin.data.network.ProductDetailApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import request.AskQuestionRequestBody
import request.VoteAnswerRequestBody

class ProductDetailRepositoryTest : CatalogueApiServer() {
    @Test fun rulesQuestionsAskAndVoteGoToTheStore() {
        val detail = ProductDetailRepository.Creator.of(context, api<ProductDetailApi>())
        assertEquals(50, detail.getRuleDetails("a@b.c", "earn").on("""{"rules":[{"id":1,"points":50}]}""").rules!![0].points)
        assertEquals("/redeem-earn-points?email=a%40b.c&ruleType=earn&appId=qualaro-demo", seen().path)
        val questions = detail.getProductDetails("p3").on("""{"questions":[{"id":4,"question":"Size?"}]}""")
        // The questions result is read through its value, which is filled in on the main looper,
        // so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Size?", questions.value!!.questions!![0].question)
        assertEquals("/questions?productId=p3&appId=qualaro-demo", seen().path)
        assertEquals("ok", detail.askQuestion(AskQuestionRequestBody("p3", "Colour?")).on("ok").string())
        assertEquals("""POST /questions {"productId":"p3","question":"Colour?"}""", sent())
        assertEquals("voted", detail.voteAnswer(4, VoteAnswerRequestBody("up")).on("""{"status":"voted"}""").status)
        // The answer id 4 travels in the query next to the app id, not in the body.
        assertEquals("""POST /questions/vote?appId=qualaro-demo&answerId=4 {"vote":"up"}""", sent())
    }
}

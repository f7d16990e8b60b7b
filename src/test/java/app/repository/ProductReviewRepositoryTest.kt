/*
 * Checks the review repository. Loyalty rules, review detail and paged reviews are GETs carrying
 * an app id the caller does not pass, while sending a review and voting on an answer are POSTs
 * with JSON bodies.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.ProductReviewApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.SendReviewRequest
import request.VoteAnswerRequestBody

class ProductReviewRepositoryTest : CatalogueApiServer() {
    /**
     * A getter, so each read builds a new repository from a new API instance.
     */
    private val reviews get() = ProductReviewRepository.of(context, api<ProductReviewApi>())

    @Test fun ruleReviewDetailSendAndVoteGoToTheStore() {
        // Read once so all four calls share one repository.
        val reviews = reviews
        assertEquals("Review", reviews.getRedeemEarnPoints("a@b.c", "redeem").on("""{"rules":[{"title":"Review"}]}""").rules!![0].title)
        assertEquals("/redeem-earn-points?email=a%40b.c&ruleType=redeem&appId=qualaro-demo", seen().path)
        assertEquals("Great", reviews.getReviewDetail("p3", "r1").on("""{"id":"r1","title":"Great"}""").title)
        // The detail request adds getQuestion=true after the ids, though the caller does not pass
        // it.
        assertEquals("/reviews/detail?appId=qualaro-demo&productId=p3&reviewId=r1&getQuestion=true", seen().path)
        assertEquals("sent", reviews.sendReview(SendReviewRequest("p3", 5)).on("""{"status":"sent"}""").status)
        assertEquals("""POST /reviews {"productId":"p3","rating":5}""", sent())
        assertEquals("voted", reviews.voteAnswer("r1", VoteAnswerRequestBody("down")).on("""{"status":"voted"}""").status)
        assertEquals("""POST /reviews/vote?appId=qualaro-demo&answerId=r1 {"vote":"down"}""", sent())
    }

    @Test fun reviewsSendTheCursorOnlyWhenThereIsOne() {
        assertEquals("Fine", reviews.getReviews("p3", 2, "cur").on("""{"reviews":[{"id":"r2","title":"Fine"}]}""").reviews!![0].title)
        assertEquals("/reviews?appId=qualaro-demo&productId=p3&page=2&cursor=cur", seen().path)
        // With an empty cursor the cursor parameter is left out entirely, while the non-empty one
        // above is appended after page.
        assertEquals("/reviews?appId=qualaro-demo&productId=p3&page=1", pathOf(reviews.getReviews("p3", 1, "")))
    }
}

/*
 * Checks the rewards repository's five calls, each answered with a small JSON reply and compared
 * with the exact request line it produced. All send the app's default appId, but the parameter
 * order differs per endpoint, so each expected string is written out in full.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.GrowaveRewardsApi
import org.junit.Assert.assertEquals
import org.junit.Test

class GrowaveRewardsRepositoryTest : MockStoreTest() {
    @Test
    fun loadsRulesPointsHistoryAndBirthdayRewards() {
        val repo = GrowaveRewardsRepository.create(arrayOf(context, api<GrowaveRewardsApi>()))
        // One rules reply serves both the by-type and the by-id lookups.
        val rules = """{"rules":[{"id":7,"points":50}]}"""
        val (byType, typeGet) = repo.getRuleDetails("a@b.c", "earn").against(rules)
        assertEquals(50, byType.rules!![0].points)
        assertEquals("GET /growave/redeem-earn-points?email=a@b.c&ruleType=earn&appId=qualaro-demo", typeGet)

        val (byId, idGet) = repo.getRuleDetailsById(7, "a@b.c").against(rules)
        assertEquals(7, byId.rules!![0].id)
        assertEquals("GET /growave/redeem-rewards?appId=qualaro-demo&ruleId=7&email=a@b.c", idGet)

        val (points, pointsGet) = repo.getRewardPoints("a@b.c").against("""{"points":120}""")
        assertEquals(120, points.points)
        assertEquals("GET /growave/earn-rewards?appId=qualaro-demo&email=a@b.c", pointsGet)

        val (history, historyGet) = repo.getRewardHistory("a@b.c").against("""{"status":"ok"}""")
        assertEquals("ok", history.status)
        assertEquals("GET /growave/rewards?appId=qualaro-demo&email=a@b.c", historyGet)

        // The birthday call is a POST whose email and date travel in the query, not in a body.
        val (birthday, birthdayPost) = repo.getBirthdayRewards("a@b.c", "1990-04-02").against("""{"status":"set"}""")
        assertEquals("set", birthday.status)
        assertEquals("POST /growave/birthday?appId=qualaro-demo&email=a@b.c&birthdate=1990-04-02", birthdayPost)
    }
}

/*
 * Checks EpisodeLockChecker.needsPayment. Membership or ad-privilege time unlocks every episode. A
 * given free-episode list overrides the free count. Without a list, episodes up to the free count
 * are free.
 */
package com.gallalor.feed.ext

import com.gallalor.feed.bean.DramaInfoBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EpisodeLockCheckerTest {

    @Test
    fun membersAndAdPrivilegeWatchEveryEpisode() {
        assertFalse(EpisodeLockChecker.needsPayment(80, DramaInfoBean(duanju_mianfei_num = 3, is_member = 1)))
        assertFalse(EpisodeLockChecker.needsPayment(80, DramaInfoBean(duanju_mianfei_num = 3, ad_privilege_time = 600)))
    }

    @Test
    fun freeListDecidesWhenGiven() {
        val info = DramaInfoBean(duanju_mianfei_num = 10, ji_shu = listOf(1, 2, 7))
        assertFalse(EpisodeLockChecker.needsPayment(7, info))
        // Episode 3 is within the free count of 10 but absent from the list, so the list decides
        // and payment is needed.
        assertTrue(EpisodeLockChecker.needsPayment(3, info))
    }

    @Test
    fun freeCountDecidesWithoutList() {
        val info = DramaInfoBean(duanju_mianfei_num = 5)
        assertFalse(EpisodeLockChecker.needsPayment(5, info))
        assertTrue(EpisodeLockChecker.needsPayment(6, info))
    }
}

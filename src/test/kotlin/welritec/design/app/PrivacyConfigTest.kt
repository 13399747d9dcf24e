/*
 * Checks PrivacyConfig across all sixteen combinations of its four boolean constructor flags.
 */
package welritec.design.app

import com.greedygame.core.PrivacyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** PrivacyConfig's tracking rule and its equality over all four flags. */
class PrivacyConfigTest {
    /**
     * Bit i of each number 0 to 15 sets flag i, so 5, binary 0101, gives [true, false, true,
     * false].
     */
    private val allFlags = (0 until 16).map { bits -> BooleanArray(4) { bits shr it and 1 == 1 } }

    private fun config(f: BooleanArray) = PrivacyConfig(f[0], f[1], f[2], f[3])

    @Test
    fun trackingIsAllowedOnlyWithoutCoppaAndDntLocation() {
        for (f in allFlags) {
            // Tracking is expected only when flags 1 and 3 are both false; the flags' text labels
            // a failing case.
            assertEquals(f.contentToString(), !f[1] && !f[3], config(f).isTrackingAllowed)
        }
    }

    @Test
    fun equalityCoversEveryFlag() {
        for (f in allFlags) {
            assertEquals(config(f), config(f.copyOf()))
            assertEquals(config(f).hashCode(), config(f.copyOf()).hashCode())
            for (i in 0 until 4) {
                // Flipping a single flag must change both equality and toString, so no flag is
                // left out of either.
                val other = f.copyOf().also { it[i] = !it[i] }
                assertNotEquals(config(f), config(other))
                assertNotEquals(config(f).toString(), config(other).toString())
            }
        }
    }
}

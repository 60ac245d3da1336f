/*
 * Fixes how IntRange and IntProgression behave: iteration, emptiness, equality, hash codes,
 * printing, and the last element of stepped progressions.
 */
package range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IntRangeTest {
    @Test
    fun iteratesComparesAndPrints() {
        val range = IntRange(1, 3)
        assertEquals(listOf(1, 2, 3), range.toList())
        assertFalse(range.isEmpty())
        assertEquals("1..3", range.toString())
        assertEquals(IntRange(1, 3), range)
        assertEquals(IntRange(1, 3).hashCode(), range.hashCode())
        assertNotEquals(IntRange(1, 4), range)

        // A first value greater than the last gives an empty range, and all empty ranges are equal
        // with one hash code, so (1, 0) equals (5, 2).
        val empty = IntRange(1, 0)
        assertTrue(empty.isEmpty())
        assertEquals(emptyList<Int>(), empty.toList())
        assertEquals(IntRange(5, 2), empty)
        assertEquals(IntRange(5, 2).hashCode(), empty.hashCode())
        assertNotEquals(empty, range)
        val it = empty.iterator()
        assertFalse(it.hasNext())
        // An exhausted iterator throws NoSuchElementException instead of returning a value.
        assertTrue(runCatching { it.nextInt() }.exceptionOrNull() is NoSuchElementException)

        // last is moved back to 9, the last value reachable in whole steps
        assertEquals(listOf(1, 5, 9), IntProgression(1, 10, 4).toList())
        // With a step of -3 from 10 the values are 10, 7, 4, 1; the next would be -2, which is
        // below 0, so the progression stops at 1.
        assertEquals(listOf(10, 7, 4, 1), IntProgression(10, 0, -3).toList())
    }
}

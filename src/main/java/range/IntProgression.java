/*
 * Fixes the last value once at construction, so iteration and isEmpty compare against a value the
 * steps actually reach.
 */
package range;

/**
 * The ints from first towards last in steps of step. last is moved back onto the last value
 * reachable from first in whole steps, as IntProgressionIterator requires.
 */
public class IntProgression implements Iterable<Integer> {
   public final int first;
   public final int last;
   public final int step;

   public IntProgression(int start, int endInclusive, int step) {
      this.first = start;
      this.last = lastElement(start, endInclusive, step);
      this.step = step;
   }

   // (a - b) mod step, in long so that the difference cannot overflow
   private static int lastElement(int start, int end, int step) {
      if(step > 0) {
         // Example: start 1, end 9, step 3 gives floorMod(8, 3) = 2 and last 7, so the values are
         // 1, 4, 7; start 5, end 1, step 1 keeps last 1, which makes an empty range.
         return start >= end ? end : end - (int)Math.floorMod((long)end - start, (long)step);
      } else {
         return start <= end ? end : end + (int)Math.floorMod((long)start - end, (long)-step);
      }
   }

   public boolean isEmpty() {
      return this.step > 0 ? this.first > this.last : this.first < this.last;
   }

   @Override
   public IntProgressionIterator iterator() {
      return new IntProgressionIterator(this.first, this.last, this.step);
   }
}

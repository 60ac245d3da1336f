/*
 * Walks an integer progression from first toward last by a fixed step, yielding each value once;
 * it stops once the current value equals the final element.
 */
package range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   public final int finalElement;
   public boolean hasNext;
   public final int step;
   public int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      boolean hasElements;
      if(this.step > 0) {
         hasElements = first <= last;
      } else {
         hasElements = first >= last;
      }

      this.hasNext = hasElements;
      // An empty progression starts at finalElement, so the first nextInt() call reaches the throw
      // branch instead of stepping.
      if(!this.hasNext) {
         first = this.finalElement;
      }

      this.next = first;
   }

   @Override
   public boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public int nextInt() {
      int value = this.next;
      // Termination relies on equality, so last must be reachable from first in whole steps; for
      // 1, 3, step 1 it yields 1, 2, then 3 with hasNext cleared, and a further call throws.
      if(value == this.finalElement) {
         if(!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next += this.step;
      }

      return value;
   }
}

/*
 * Inclusive integer range with step 1, where any start above the end makes it empty.
 */
package range;

public final class IntRange extends IntProgression {
   public static final IntRange EMPTY = new IntRange(1, 0);

   @Override
   public boolean equals(Object other) {
      // All empty ranges are equal regardless of bounds, so 1..0 equals 5..2; non-empty ones need
      // matching bounds.
      if(!(other instanceof IntRange)) {
         return false;
      } else if(!this.isEmpty() || !((IntRange)other).isEmpty()) {
         IntRange range = (IntRange)other;
         if(this.first != range.first || this.last != range.last) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Every empty range hashes to -1, keeping hashCode consistent with equals.
      return this.isEmpty()?-1:this.first * 31 + this.last;
   }

   @Override
   public boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public String toString() {
      return this.first + ".." + this.last;
   }

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }
}

/*
 * Key for a group of form inputs. Two groups are the same when their hint resource ids match.
 */
package app.model;

public final class InputGroup {

   public final int hintResId;

   public InputGroup(int hintResId) {
      this.hintResId = hintResId;
   }

   /**
    * Equality rests only on hintResId. Two groups built with the same id therefore share one entry
    * in a Map keyed by InputGroup.
    */
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof InputGroup) {
            InputGroup group = (InputGroup)o;
            if (this.hintResId == group.hintResId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the id itself. This keeps hashCode consistent with equals.
    */
   public int hashCode() {
      return this.hintResId;
   }

   public String toString() {
      return new StringBuilder("InputGroup(hintResId=").append(this.hintResId).append(")").toString();
   }
}

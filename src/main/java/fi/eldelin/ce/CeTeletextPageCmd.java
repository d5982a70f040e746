/*
 * Type-safe enumeration of teletext paging commands whose values are assigned locally rather than
 * read from native code. Each constant takes the next number from swigNext, giving nextPage 0,
 * prevPage 1, nextSubpage 2 and prevSubpage 3.
 */
package fi.eldelin.ce;

public final class CeTeletextPageCmd {
    public final static CeTeletextPageCmd nextPage = new CeTeletextPageCmd("CE_TELETEXT_NEXT_PAGE");
    public final static CeTeletextPageCmd prevPage = new CeTeletextPageCmd("CE_TELETEXT_PREV_PAGE");
    public final static CeTeletextPageCmd nextSubpage = new CeTeletextPageCmd("CE_TELETEXT_NEXT_SUBPAGE");
    public final static CeTeletextPageCmd prevSubpage = new CeTeletextPageCmd("CE_TELETEXT_PREV_SUBPAGE");

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    public static CeTeletextPageCmd swigToEnum(int swigValue) {
      // With those consecutive values the fast path always hits for 0 to 3, so swigToEnum(2)
      // returns nextSubpage. Any other value also fails the loop and throws
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + CeTeletextPageCmd.class + " with value " + swigValue);
    }

    private CeTeletextPageCmd(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private CeTeletextPageCmd(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private CeTeletextPageCmd(String swigName, CeTeletextPageCmd swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static CeTeletextPageCmd[] swigValues = { nextPage, prevPage, nextSubpage, prevSubpage };
    /**
     * Initialized after the four constants, so resetting it to 0 here does not change their
     * numbers; it had reached 4 while they were built.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}

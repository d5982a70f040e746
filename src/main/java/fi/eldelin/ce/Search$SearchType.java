package fi.eldelin.ce;

public final class Search$SearchType {
    public final static Search$SearchType UNDEFINED = new Search$SearchType("SEARCH_TYPE_UNDEFINED");
    public final static Search$SearchType FILL = new Search$SearchType("SEARCH_TYPE_FILL");
    public final static Search$SearchType LINK = new Search$SearchType("SEARCH_TYPE_LINK");

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    /**
     * Tries the value as an index first, then scans all entries; any other value throws.
     */
    public static Search$SearchType swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Search$SearchType.class + " with value " + swigValue);
    }

    private Search$SearchType(String swigName) {
      this.swigName = swigName;
      // Values follow declaration order: UNDEFINED 0, FILL 1, LINK 2.
      this.swigValue = swigNext++;
    }

    private Search$SearchType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Search$SearchType(String swigName, Search$SearchType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * This must stay below the constants, or static initialisation would fill it with nulls.
     */
    private static Search$SearchType[] swigValues = { UNDEFINED, FILL, LINK };
    /**
     * This runs after the constants are built and resets the counter to 0.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

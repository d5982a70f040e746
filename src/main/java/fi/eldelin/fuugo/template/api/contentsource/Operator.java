package fi.eldelin.fuugo.template.api.contentsource;

/**
 * Holds only the Capability enum. SEARCH marks operators that can search for new data.
 */
public abstract class Operator
{
  /**
     * Capabilities of the operator.
     */
    public enum Capability
    {
      /**
       * New data can be searched for.
       */
      SEARCH
    }
}

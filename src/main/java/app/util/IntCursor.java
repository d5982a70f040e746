package app.util;

/**
 * This is primitive int iteration. Callers should check hasNext before next, which throws
 * EndOfBufferException once the end is reached.
 */
public interface IntCursor {
    
    /**
     * Gets whether the iteration has another element to return. This
     * method returns {@code false} when there are no more elements
     * to return.
     *
     * @return whether there is another item in the iteration
     */
    public abstract boolean hasNext();
    
    /**
     * Returns the next integer in the iteration.
     * 
     * @return the next integer value
     * @throws EndOfBufferException thrown if the end of the iteration was reached
     */
    public abstract int next() throws EndOfBufferException;
}

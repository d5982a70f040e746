package app.util;

/**
 * Something that has a name and a kind.
 */
public interface Described {
    
    /**
     * Get the name of the described object.
     * 
     * @return {@code non-null;} the name of the described object
     */
    public String getName();
    
    /**
     * Get the kind of the described object.
     * 
     * @return {@code non-null;} the kind of the described object
     */
    public SourcePosition getKind();
}

package app.net;

/**
 * The link of a component to a parent component.
 */
public interface ParentHook {
}

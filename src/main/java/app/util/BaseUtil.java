package app.util;

/**
 * Base of the static utility classes.
 */
public abstract class BaseUtil {
}

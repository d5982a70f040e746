/*
 * Declares a single action, perform, taking no arguments and returning nothing.
 */
package app.net;

public interface Executable {

    void perform();
}

/*
 * Callback that receives one int value.
 */
package app.net;

public interface IntCallback {
    void accept(int value);
}

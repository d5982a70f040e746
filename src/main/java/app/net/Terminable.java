/*
 * Executor service that is also Pollable and redeclares process as an override.
 */
package app.net;

public interface Terminable extends ExecutorService, Pollable {

    @Override
    void process();

}

package app.socket.client;

import app.collect.ChainedHashMap;
import app.socket.callback.ReadyListener;
import app.socket.callback.ErrorListener;

public final class ClientHelper {
    /**
     * Only stores name and port as the session's pending values.
     */
    public static void log(ClientSession session, String name, int port) {
        session.setPending(name,port);
    }

    /**
     * Posting also runs the session's callback first, when one is set.
     */
    public static void runOn(ClientSession session,Runnable task)
    {
        session.post(task);
    }


    public static ClientSession createClient(ReadyListener callbacks, Runnable task, ChainedHashMap parameters, ErrorListener options, boolean consoleLog, String logFile)
    {

        return new ClientSession(callbacks,task,parameters,options,consoleLog,logFile);
    }
}

package app.socket.client;

import app.socket.callback.EventCallback;
import app.socket.callback.SessionCallback;
import app.socket.callback.ResolverListener;

/**
 * Adapts EventCallback to ResolverListener. Error message arguments are dropped, and onNamedLong
 * becomes onNamed.
 */
public final class ClientListener implements EventCallback {
      final ClientHandle handle;
@Override
     public final void  onLong(long data)
    {
        this.callback.onOnDemandDurationResolved(data);
    }

    @Override
        public final void  onNamedLong(String name, long value, SessionCallback engine)
        {
            // The engine is stored on the handle before the callback runs, so the field is already
            // set inside the handler.
            this.handle.engine=engine;
            this.callback.onUrlResolved(name,value,new ClientCallbackAdapter(this,engine));
        }

        @Override
        public final void onBoolLong( boolean state, long duration,String errorMessage)
        {
            // The error message is not passed on.
            this.callback.onOsaSeekResolved(state,duration);
        }

        @Override
        public final void onBoolStringAlt(boolean state, String errorMessage)
        {
            this.callback.onNativeSeekResolved(state);
        }

        @Override
        public final void onBoolString(boolean state,String errorMessage)
        {
            this.callback.onNoSeekResolved(state);
        }



        ClientListener(ClientHandle handle, ResolverListener callback) {
            this.handle = handle;
            this.callback = callback;
        }

        private final ResolverListener callback;

    }

package app.platform.dalvik;

import app.net.SyncTsComponent;
import app.net.xml.AbstractSession;
import app.net.xml.PacketListener;
import app.util.AttributeParser;
import app.util.DecodeException;
import app.util.Listener;
import app.xml.XmlElement;

/**
 * Session for the "dalvik" type. It handles the client's open message and forwards network status
 * while attached.
 */
public final class DalvikSession extends AbstractSession implements PacketListener, ConnectivityListener
{
    final SessionEngine engine;

@Override
    public final void onNetworkState(NetworkStatus state) {
        // Updates that arrive after shutdown are dropped. Others are posted to the component's
        // thread.
        if (!(isShutdown()))
        {
            this.environment.scheduleFromAnyThread(new NotifyStateTask(this,state));
        }
    }

@Override
    protected final void handle(XmlElement msg)
     {
         // The open message carries the bound port and whether network events are wanted
         String cmd=msg.getAttribute("cmd","");
         // Only "open" is handled. Other commands are logged and ignored.
         if ("open".equals(cmd))
         {

             try {
                 // A missing or bad osaport or sendnwevents aborts with a log entry. If osaport
                 // parsed, the port has already been passed on.
                 int port=AttributeParser.getRequiredInt(msg,"osaport");
                 this.engine.portListener.accept(port);

                  this.engine.started= AttributeParser.getRequiredBoolean(msg,"sendnwevents",false);


             }
             catch (DecodeException e)
             {
                 this.engine.callback.log("dalviksc","Error parsing open msg: "+msg);
                 return;
             }

             // Network events need both the client's request and a listener. The current state is
             // sent right after attaching.
             if (this.engine.started && this.engine.listener != null) {
                 this.engine.listener.attach(this);

                 XmlElement nwState = DalvikSession.buildStatusMessage(this.engine.listener.getState());
                 this.forward(nwState);
             }
         } else {
             this.engine.callback.log("dalviksc","Received unknown cmd: "+cmd);
         }
     }

    protected static XmlElement buildStatusMessage( NetworkStatus state) {
         XmlElement rval=new XmlElement("e");
         rval.setAttribute("cmd","nwstatus");
         rval.setAttribute("state",state.connection);
         rval.setAttribute("detailedstate", state.detail);
         rval.setAttribute("type", state.transport);
         rval.setAttribute("subtype", state.technology);
         return rval;
    }

  public DalvikSession(SessionEngine engine,SyncTsComponent component, Listener bindings)
  {
      super(component);
      this.engine=engine;
      // Registers the shutdown command, so firing the bindings notifies this client.
      bindings.addCallback(new ShutdownTask(this));
  }

    }

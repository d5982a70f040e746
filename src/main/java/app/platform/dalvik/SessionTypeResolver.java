package app.platform.dalvik;

import app.net.xml.AbstractSession;
import app.net.xml.ServerSessionHandle;

public final class SessionTypeResolver implements app.net.xml.SessionFactory {

    final SessionEngine engine;
    /**
     * Only "dalvik" gets a DalvikSession. Any other type is logged and gets an UnknownSession,
     * which reports an error when it is created.
     */
    @Override
     public final ServerSessionHandle create(String type)
     {
         AbstractSession rval;

         if (type.equals("dalvik")) {
             rval=new DalvikSession(this.engine,this.engine.environment, this.engine.bindings);
         } else {
             this.engine.callback.log("dalviksc", "Client is trying to open unknown session type: " + type);

             rval= new UnknownSession(this.engine,engine.environment);

         }

         return rval;
     }

        SessionTypeResolver(SessionEngine engine) {
            this.engine = engine;
        }
    }

package app.platform.dalvik;

import app.xml.XmlElement;

/**
 * Registered on the bindings. When run, it forwards a shutdownclient command through the session.
 */
public final class ShutdownTask implements Runnable
{
        final DalvikSession owner;

@Override
         public final void run()
        {

            XmlElement response=new XmlElement("e").setAttribute("cmd","shutdownclient");
            this.owner.forward(response);
        }

    ShutdownTask(DalvikSession owner)
    {
        this.owner=owner;
    }


    }

package app.socket.client;

import app.net.xml.Names;
import app.stream.ErrorDescriptor;

/**
 * Each method wraps a name from Names in a new ErrorDescriptor. They differ only in how that name
 * is built.
 */
public final class ClientFactory {
   public static ErrorDescriptor createDefault()
    {
        return new ErrorDescriptor(Names.newHub());
    }

    public static ErrorDescriptor createForName(String placeName)
    {
        return new ErrorDescriptor(Names.parseNameWithVersion(placeName));
    }

    public static ErrorDescriptor createFromEnvironment()
    {
        return new ErrorDescriptor(Names.buildNodeName());
    }
}

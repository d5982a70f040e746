package app.socket.client;

import app.problem.ProblemFactory;
import app.stream.ErrorDescriptor;

/**
 * Each method wraps a problem of starting the stream service in a new ErrorDescriptor.
 */
public final class ClientFactory {
   public static ErrorDescriptor createDefault()
    {
        return new ErrorDescriptor(ProblemFactory.serviceConnError());
    }

    public static ErrorDescriptor createForName(String placeName)
    {
        return new ErrorDescriptor(ProblemFactory.unsupportedArchitecture(placeName));
    }

    public static ErrorDescriptor createFromEnvironment()
    {
        return new ErrorDescriptor(ProblemFactory.bindServiceError());
    }
}

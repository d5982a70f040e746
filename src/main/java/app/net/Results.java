package app.net;

public final class Results
{
  public static Keyed errorResult(final int code, final String description)
  {
    return new ConstantResult(code, description);
  }

  public static Object unwrap(Object key)
  {
    // Follows nested ValueSlot wrappers until a value that is not a slot remains; null passes
    // through.
    while (key instanceof ValueSlot)
      key = ((ValueSlot) key).getValue();
    return key;
  }

  public static Keyed lookupResult(final int code)
  {
    // A shared instance is preferred; otherwise a new result is built with the code's description.
    Keyed common = CommonResults.fromCode(code);
    if (common != null) return common;
    return errorResult(code, StatusCodes.describe(code));
  }

  public static Keyed resultFor(ShutdownStatus status, String description)
  {
    Keyed callback;
    // Without a description, or once the prefix has been read, the status payload is used.
    if (description == null || description.length() == 0 || status.isPrefixRead()) {
      int localStatus = status.getCode();
      final Object payload = status.getValue();
      if (payload instanceof Keyed) {
        callback = (Keyed) payload;
        // A Keyed payload is reused as-is only when its priority equals the status code.
        if (callback.getPriority() == localStatus) return callback;
      } else if (!status.isShutdown()) Check.require(false, "app.syncexec2.shutdown.reason.ReasonMisc.java(ReasonMisc.java:95)");
      callback = new SelectorEvent(localStatus, payload);
    } else callback = new LabelledStatus(status, description);
    return callback;
  }
}

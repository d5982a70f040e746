package app.net;

public final class ConstantResult implements Keyed
{
  private final int    code;
  private final String text;

  ConstantResult(final int code, final String text)
  {
    this.code = code;
    this.text = text;
  }

  @Override
  public final int getPriority()
  {
    return code;
  }

  @Override
  public final Object getKey()
  {
    // The result serves as its own key; toString gives the description.
    return this;
  }

  @Override
  public final String toString()
  {
    return text;
  }
}

package app.net;

/**
 * An indexed table; size() gives the number of entries.
 */
public interface StringTable
{
  public long   getOffset(int i);

  public long   getLength(int i);

  public String getName();

  public String getString(int index);

  public int size();
}

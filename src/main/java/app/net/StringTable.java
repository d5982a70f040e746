package app.net;

/**
 * An indexed table of named metrics; metricCount() gives the number of entries.
 */
public interface StringTable
{
  public long   metricFlags(int i);

  public long   metricValue(int i);

  public String providerName();

  public String metricName(int index);

  public int metricCount();
}

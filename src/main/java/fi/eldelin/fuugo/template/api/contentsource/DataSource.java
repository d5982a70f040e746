package fi.eldelin.fuugo.template.api.contentsource;

/**
 * DataSource is a provider of content.
 *
 */
public final class DataSource implements Comparable
{
    /**
     * DataSourceCallback must be given when creating data sources.
     */
    public static final class DataSourceCallback
    {
        DataSource dataSource;


        DataSourceCallback(DataSource dataSource)
        {
            this.dataSource = dataSource;
        }

        /**
         * Report the availability of the data source to its listener.
         */
        public void onResult(boolean isAvailable)
        {
            if (dataSource.listener != null)
            {
                dataSource.listener.onAvailabilityChanged(dataSource, isAvailable);
            }
        }
    }

    /**
     * Interface to data sources.
     */
    public interface DataSourceProvider
    {
        /**
         * Start data source. The result is reported through the given callback.
         */
        boolean connect(DataSourceCallback callback);

        /**
         * Close data source from operations.
         */
        void disconnect();

        /**
         * Check if this data source is ready to give content.
         */
        boolean isAvailable();

        /**
         * Return the name of the data source.
         */
        String getName();

        /**
         * Set a human readable name for the data source.
         */
        void setName(String name);

        /**
         * Data sources are ordered by their priority.
         */
        int getPriority();

        /**
         * Try to reload this data source.
         */
        void reload();
    }

    /**
     * Listener interface to get notified just in case DataSource's availability changes.
     */
    public interface EventListener
    {
        void onAvailabilityChanged(DataSource source, boolean isAvailable);
    }


    private final DataSourceProvider provider;

    DataSource.EventListener listener = null;


    /**
     * Connects the provider as soon as the wrapper exists, and the boolean returned by connect is
     * ignored. Any availability result reported before setEventListener is called is dropped,
     * because onResult skips a null listener.
     */
    public static DataSource create(DataSourceProvider provider)
    {
        DataSource ds = new DataSource(provider);

        provider.connect(new DataSourceCallback(ds));

        return ds;
    }

    /**
     * Orders by provider priority, lowest value first. A null argument passes the cast and then
     * raises ClassCastException; an object that is not a DataSource fails at the cast itself.
     * Plain comparisons are used instead of subtracting, which would overflow: Integer.MIN_VALUE
     * minus 1 wraps to a large positive value.
     */
    @Override
    public int compareTo(Object rhs) {

        DataSource rhsDataSource = (DataSource)rhs;

        if (rhsDataSource == null)
        {
            throw new ClassCastException("Right-hand-object cannot be null!");
        }

        // implement comparison between data sources based on priority
        int leftPriority = this.getPriority();
        int rightPriority = rhsDataSource.getPriority();

        if (leftPriority < rightPriority)
        {
            return -1;
        }

        if (leftPriority > rightPriority)
        {
            return 1;
        }

        return 0;
    }

    private DataSource(DataSourceProvider provider)
    {
        this.provider = provider;
    }

    /**
     * Set an event listener to get notified when this data source is changed.
     */
    public final void setEventListener(DataSource.EventListener listener)
    {
        this.listener = listener;
    }

    public final String toString()
    {
        return "DataSource@name=" + provider.getName();
    }

    /**
     * Check if data from the source is available.
     */
    public final boolean isAvailable()
    {
        return provider.isAvailable();
    }

    /**
     * Return the priority of this data source.
     */
    private int getPriority()
    {
        return provider.getPriority();
    }

    /**
     * Set a human readable identifier to the data source.
     */
    public final void setName(String name)
    {
        provider.setName(name);
    }

    /**
     * Close the data source from operations.
     */
    public final void disconnect()
    {
        // The listener is cleared after disconnecting, so later provider reports reach nobody
        // until a new listener is set.
        provider.disconnect();

        listener = null; // clean up the listener
    }

    /**
     * Invoke a reload operation on the data source.
     */
    public final void reload()
    {
        provider.reload();
    }
}

package app.net;

public interface ConfigDefaults
   {
     /**
      * Shared instance; DefaultConfig declares nothing beyond this interface.
      */
     public static final ConfigDefaults DEFAULT = new DefaultConfig();
   }

package fi.eldelin.fuugo.library.ce.contentsource;

/**
 * onActivated fires once every data source is available. onActivationChanged fires on each
 * availability change.
 */
public interface PluginController$ActivationListener {

	void onActivated();

	void onActivationChanged(boolean isActive);

}

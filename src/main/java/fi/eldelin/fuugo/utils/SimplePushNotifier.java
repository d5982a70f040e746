/*
 * Tells whether raw push data is handled and parses such data into a message.
 */
package fi.eldelin.fuugo.utils;

public interface SimplePushNotifier {

	boolean accepts(Object rawData);

	SimplePushMessage parseMessage(Object rawData);
}

/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package fi.eldelin.fuugo.adobepass.api;

public interface AdobePassHelper {

}// eof

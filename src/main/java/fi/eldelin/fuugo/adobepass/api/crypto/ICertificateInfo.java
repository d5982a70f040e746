/*
 * Declares an interface with no methods; SigningCredential implements it.
 */
package fi.eldelin.fuugo.adobepass.api.crypto;

public interface ICertificateInfo {
	
}

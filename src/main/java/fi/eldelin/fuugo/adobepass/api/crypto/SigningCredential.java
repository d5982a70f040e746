/*
 * Declares a class with no members that implements the two empty interfaces ICertificateInfo and
 * IKeyInfo.
 */
package fi.eldelin.fuugo.adobepass.api.crypto;

public class SigningCredential implements ICertificateInfo, IKeyInfo {

}

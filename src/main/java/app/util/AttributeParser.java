/*
 * Reads attributes through AttributeAccess and turns their text into OctoIp, int, long, boolean
 * and Address values. Two families sit side by side. The strict ones throw DecodeException with
 * the attribute's described name attached through withDetail or withContext. The lenient ones
 * return a fallback such as -1 or null and either stay silent or log through reportAttributeError.
 * Number parsing goes through parseInt and parseLong, which rethrow NumberParser failures with the
 * offending text quoted in the message.
 */
package app.util;

import app.net.Address;
import app.net.HostPort;
import app.net.Log;
import app.net.OctoIp;
import app.xml.AttributeAccess;

public final class AttributeParser {
	   /**
	    * Both the lookup and the address parse sit inside the try, so a missing attribute and a
	    * malformed one both carry the attribute name.
	    */
	   public static OctoIp getUrlAttribute(AttributeAccess a, String attrName) throws DecodeException {
	      try {
	         return new OctoIp(a.getRequiredAttribute(attrName));
	      } catch (DecodeException e) {
	         throw e.withDetail(a.withName(attrName));
	      }
	   }

	   /**
	    * The new exception quotes the input ahead of NumberParser's own message, so the log shows
	    * exactly what text was read.
	    */
	   public static int parseInt(String value) throws DecodeException {
	      try {
	         return NumberParser.parseInt(value);
	      } catch (DecodeException e) {
	         throw new DecodeException("Bad integer \'" + value + "\': " + e.getMessage());
	      }
	   }

	   /**
	    * When getAttribute yields null, this returns null rather than throwing; present but
	    * unparsable text still throws with the attribute name attached.
	    */
	   public static OctoIp getOptionalUrl(AttributeAccess a, String attrName) throws DecodeException {
	      String attrValue = a.getAttribute(attrName, (String)null);
	      if (attrValue == null) {
	         return null;
	      } else {
	         try {
	            return new OctoIp(attrValue);
	         } catch (DecodeException e) {
	            throw e.withDetail(a.withName(attrName));
	         }
	      }
	   }

	   /**
	    * A null accessor or absent attribute returns fallback, and unparsable text is logged and
	    * also returns fallback, so callers never see an exception.
	    */
	   public static int getIntAttribute(AttributeAccess a, String attrName, int fallback) {
	      if (a != null) {
	         String attrValue = a.getAttribute(attrName, (String)null);
	         if (attrValue != null) {
	            try {
	               fallback = parseInt(attrValue);
	            } catch (DecodeException e) {
	               reportAttributeError(a, attrName, e);
	            }
	         }
	      }

	      return fallback;
	   }

	   /**
	    * Returns fallback for null or unparsable input, so a parsed fallback cannot be told from a failure.
	    */
	   public static long parseLongSafe(String value, long fallback) {
	      long result = fallback;
	      if (value != null) {
	         try {
	            result = parseLong(value);
	         } catch (DecodeException e) {
	            ;
	         }
	      }

	      return result;
	   }
	   
	   /**
	    * Returns -1 for null or unparsable text, so an input of "-1" looks the same as a failure.
	    */
	   public static int parseIntSafe(String value)
	   {
		   int result = -1;
		      if (value != null) {
		         try {
		            result = parseInt(value);
		         } catch (DecodeException e) {
		            ;
		         }
		      }

		      return result;
	   }

	   /**
	    * Gives -1 for a null accessor, an absent attribute or unparsable text; unlike
	    * getIntAttribute, a parse failure is not logged.
	    */
	   public static long getLongAttribute(AttributeAccess a, String attrName) {
	      long result = -1L;
	      if (a != null) {
	         String attrValue = a.getAttribute(attrName, (String)null);
	         if (attrValue != null) {
	            result = parseLongSafe(attrValue, -1L);
	         }
	      }

	      return result;
	   }

	   public static String getStringAttribute(AttributeAccess a, String attrName) {
	      return a != null?a.getAttribute(attrName, (String)null):null;
	   }

	   /**
	    * HostPort splits the text, and the host becomes an OctoIp paired with the port; any
	    * exception, not only DecodeException, yields null.
	    */
	   public static Address parseFileRange(String value) {
	      Object result = null;
	      if (value != null) {
	         try {
	            HostPort hostPort = new HostPort(value);
	            result = new Address(new OctoIp(hostPort.getHost()), hostPort.getPort());
	         } catch (Exception e) {
	            ;
	         }
	      }

	      return (Address)result;
	   }

	   /**
	    * The match is case-sensitive and exact, so "TRUE" or " true" throw.
	    */
	   private static boolean parseBoolean(String value) throws DecodeException {
	      boolean result;
	      if (value == null) {
	         throw new DecodeException("Boolean value must be \'true\' or \'false\', not null");
	      } else if (value.equals("true")) {
	         result = true;
	      } else {
	         if (!value.equals("false")) {
	            throw new DecodeException("Boolean value must be \'true\' or \'false\', not the string \'" + value + "\'");
	         }

	         result = false;
	      }

	      return result;
	   }

	   /**
	    * An absent attribute returns fallback; only present text that is not exactly true or false
	    * throws, with the attribute name as context.
	    */
	   public static boolean getRequiredBoolean(AttributeAccess a, String attrName, boolean fallback) throws DecodeException {
	      String boolValue = a.getAttribute(attrName, null);
	      
	      if (boolValue != null) {
	         try {
	            return parseBoolean(boolValue);
	         } catch (DecodeException de) {
	            throw de.withContext(a.withName(attrName));
	         }
	      } else return fallback;
	   }


	   /**
	    * A 0Z or 0z prefix sends the rest of the text to Base32Codec; anything else goes to
	    * NumberParser. A null value fails at startsWith before any parsing, which is why
	    * parseLongSafe checks for null first.
	    */
	   public static long parseLong(String value) throws DecodeException {
	      try {
	         long result;
	         if(!value.startsWith("0Z") && !value.startsWith("0z")) {
	            result = NumberParser.parseLong(value);
	         } else {
	            result = Base32Codec.parseBase32(value.substring(2));
	         }

	         return result;
	      } catch (DecodeException e) {
	         throw new DecodeException("Bad long \'" + value + "\': " + e.getMessage());
	      }
	   }

	   public static boolean getBooleanAttribute(AttributeAccess a, String attrName, boolean fallback) {
	      if (a != null) {
	         String attrValue = a.getAttribute(attrName, (String)null);
	         if (attrValue != null) {
	            try {
	               fallback = parseBoolean(attrValue);
	            } catch (DecodeException e) {
	               reportAttributeError(a, attrName, e);
	            }
	         }
	      }

	      return fallback;
	   }

	   public static int getRequiredInt(AttributeAccess a, String attrName) throws DecodeException {
	      // This lookup is outside the try, so a failure from getRequiredAttribute propagates
	      // without the withContext wrapping that parse errors get.
	      String attrValue = a.getRequiredAttribute(attrName);

	      try {
	         return parseInt(attrValue);
	      } catch (DecodeException e) {
	         throw e.withContext(a.withName(attrName));
	      }
	   }

	   public static int getIntOrDefault(AttributeAccess a, String attrName, int fallback) throws DecodeException {
	      // A present but malformed attribute throws here, whereas getIntAttribute would log it
	      // and fall back.
	      return a.hasAttribute(attrName) ? getRequiredInt(a, attrName) : fallback;
	   }

	   private static void reportAttributeError(AttributeAccess a, String attrName, Throwable e) {
	      Described descr = a.withName(attrName);
	      // The message names the described element when withName returns one, then the attribute,
	      // the exception class and its message.
	      Log.log((descr == null ? "attribute " : descr.getName() + " at attribute ") + attrName + ": " + e.getClass().getName() + "@ " + e.getMessage(), null, 138, "ParseMisc");
	   }
	}

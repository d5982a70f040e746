/*
 * Parses one subscription object from the account JSON into string and flag fields that are
 * afterwards only read through getters. Version 1 reads a flat object. Version 2 reads the same
 * basic fields, then the optional expiry_policy, cdn and in_app_purchase objects, setting each
 * group's fields to "" when its object is absent. Any other version throws
 * IllegalArgumentException. isValid combines the SKU and type to decide whether the subscription
 * can be offered as a product.
 */
package fi.eldelin.fuugo.library.utils.csm;

import org.json.JSONException;
import org.json.JSONObject;

public class CsmSubscription
{
	private String productId;
	private String bundleId;
	private String title;
	private String description = "";
	private String price;
	private String hash;
	private String authInfo;
	private String androidSku;
	private String type;
	private String expirationDate;
	private String timeLeft;
	private String imageUrl;
	private String detailsUrl;
	private boolean active;
	/**
	 * Set only when a message object is present; otherwise the message fields stay "".
	 */
	private boolean hasMessage = false;
	private String messageType = "";
	private String messageTitle = "";
	private String messageBody = "";
	
	/**
	 * Filled only for version 2; under version 1 these three stay null.
	 */
	private String expiryPolicyType;
	private String authExpiry;
	private String cdnId;
	
	public CsmSubscription(JSONObject json, int apiVersion) throws JSONException
	{
		// Parse subscriptions
		if(apiVersion==1)
		{
   			productId = getStringOrEmpty(json, "product_id"); // subscription id
   			bundleId = getStringOrEmpty(json, "bundle_id");
   			title = getStringOrEmpty(json, "product_title");
   			description = getStringOrEmpty(json, "product_description");
   			price = getStringOrEmpty(json, "product_price");
   			hash = getStringOrEmpty(json, "hash");
   			authInfo = getStringOrEmpty(json, "authinfo");
   			androidSku = getStringOrEmpty(json, "android_sku");
   			type = getStringOrEmpty(json, "type");
   			expirationDate = getStringOrEmpty(json, "expiration_date");
   			timeLeft = getStringOrEmpty(json, "time_left");
   			imageUrl = getStringOrEmpty(json, "image_url");
   			detailsUrl = getStringOrEmpty(json, "details_url");
   			// product_active is required in both versions, and a missing key throws JSONException.
   			// Only the exact text "true" makes it active, so "True" or "1" count as inactive.
   			if(json.getString("product_active").compareTo("true")==0) active = true;
   			else active = false;
   			
   			if(json.has("message"))
   			{
   				// In version 1 the message's type, title and body are all required, and a missing
   				// one throws JSONException. Version 2 reads them leniently as "".
   				JSONObject jsonMessage = json.getJSONObject("message");
   				messageType = jsonMessage.getString("type");
   				messageTitle = jsonMessage.getString("title");
   				messageBody = jsonMessage.getString("body");
   				hasMessage = true;
   			}
		}
		else if(apiVersion==2)
		{
   			productId = getStringOrEmpty(json, "product_id"); // subscription id
   			bundleId = getStringOrEmpty(json, "bundle_id");
   			title = getStringOrEmpty(json, "product_title");
   			description = getStringOrEmpty(json, "product_description");
   			price = getStringOrEmpty(json, "product_price");
   			if(json.getString("product_active").compareTo("true")==0) active = true;
   			else active = false;
   			if(json.has("message"))
   			{
   				JSONObject jsonMessage = json.getJSONObject("message");
   				messageType = getStringOrEmpty(jsonMessage, "type");
   				messageTitle = getStringOrEmpty(jsonMessage, "title");
   				messageBody = getStringOrEmpty(jsonMessage, "body");
   				hasMessage = true;
   			}
   			
   			// In version 2, time left and expiration date come only from expiry_policy, so
   			// top-level keys of those names are ignored.
   			if(json.has("expiry_policy"))
   			{
   				JSONObject jsonExpiryPolicy = json.getJSONObject("expiry_policy");
   				expiryPolicyType = getStringOrEmpty(jsonExpiryPolicy, "type");
   	   			timeLeft = getStringOrEmpty(jsonExpiryPolicy, "time_left");
   	   			expirationDate = getStringOrEmpty(jsonExpiryPolicy, "expiration_date");
   			}
   			else
   			{
   				expiryPolicyType = "";
   	   			timeLeft = "";
   	   			expirationDate = "";
   			}
   			
   			// In version 2 authinfo and hash come only from cdn. Without a cdn object both are "",
   			// and the stream key and secret lookups in Account then return "" for this
   			// subscription.
   			if(json.has("cdn"))
   			{
   				JSONObject jsonCdn = json.getJSONObject("cdn");
   	   			authExpiry = getStringOrEmpty(jsonCdn, "authentication_expiry");
   	   			cdnId = getStringOrEmpty(jsonCdn, "cdn_id");
   	   			authInfo = getStringOrEmpty(jsonCdn, "authinfo");
   	   			hash = getStringOrEmpty(jsonCdn, "hash");
   			}
   			else
   			{
   				authExpiry = "";
   				cdnId = "";
   				authInfo = "";
   				hash = "";
   			}
   			
   			// Without in_app_purchase the SKU is "", so isValid returns false for this
   			// subscription.
   			if(json.has("in_app_purchase"))
   			{
   				JSONObject jsonInAppPurchase = json.getJSONObject("in_app_purchase");
   	   			androidSku = getStringOrEmpty(jsonInAppPurchase, "android_sku");
   	   			type = getStringOrEmpty(jsonInAppPurchase, "type");
   	   			imageUrl = getStringOrEmpty(jsonInAppPurchase, "image_url");
   	   			detailsUrl = getStringOrEmpty(jsonInAppPurchase, "details_url");
   			}
   			else
   			{
   				androidSku = "";
   				type = "";
   				imageUrl = "";
   				detailsUrl = "";
   			}
		}
		else
		{
			String message = "Max api version is 2";
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * Absent key or read error gives "", so parsed string fields are never null from this path.
	 */
	private static String getStringOrEmpty(JSONObject json, String name)
	{
    	String ret = "";
    	
    	if(json.has(name))
    	{
    		try{ret = json.getString(name);}
    		catch(JSONException e)
    		{
    			e.printStackTrace();
    		}
    	}
    	
    	return(ret);
	}

	@Override
	public String toString()
	{
		return("CsmSubscription@title="+title);
	}

	public final String getProductId()
	{
		return(productId);
	}
	
	public final String getBundleId()
	{
		return(bundleId);
	}

	public final String getTitle()
	{
		return(title);
	}

	public final String getHash()
	{
		return(hash);
	}
	
	public final String getAuthInfo()
	{
		return(authInfo);
	}

	public final String getAndroidSku()
	{
		return(androidSku);
	}

	public final String getType()
	{
		return(type);
	}

	public final String getExpirationDate()
	{
		return(expirationDate);
	}
	
	public final String getTimeLeft()
	{
		return(timeLeft);
	}

	public final String getImageUrl()
	{
		return(imageUrl);
	}

	public final String getDetailsUrl()
	{
		return(detailsUrl);
	}
	
	public final boolean isActive()
	{
		return(active);
	}
	
	public final boolean hasMessage()
	{
		return(hasMessage);
	}
	
	public final String getMessageType()
	{
		return(messageType);
	}
	
	public final String getMessageTitle()
	{
		return(messageTitle);
	}
	
	public final String getMessageBody()
	{
		return(messageBody);
	}
	
    /**
     * True if the subscription has an Android SKU and is of the expected type
     */
    public final boolean isValid(String expectedType)
    {
    	boolean ret = false;

		if(androidSku.isEmpty()==false)ret = true;
		
		if(type.compareTo(expectedType)!=0)
		{
			String message = "isValid - WARNING - invalid type: "+type+" ("+expectedType+") expected";
			ret = false;
		}
    	
    	return(ret);
    }
	
	public final String getCdnId()
	{
		return(cdnId);
	}
	
	public final String getAuthExpiry()
	{
		return(authExpiry);
	}
	
	public final String getExpiryPolicyType()
	{
		return(expiryPolicyType);
	}
}

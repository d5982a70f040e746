/*
 * Holds the signed-in user's account as parsed from the server's JSON and answers access questions
 * for media items and streams from it. login parses the user, configuration and subscriptions into
 * fields and the subscriptions vector, then stores the authentication id in the "account" shared
 * preferences; the constructor reads that id back and refresh clears it. The product, stream-key,
 * message and authorization methods each split a comma-separated id list and scan the
 * subscriptions in order, so the first matching subscription decides. The authorized flag is set
 * only by a successful login and gates authorize2, so a stored id alone makes hasSubscription true
 * but not isLoggedIn.
 */
package fi.eldelin.fuugo.library.utils.csm;

import android.content.Context;
import android.content.SharedPreferences;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.Authorizer;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.utils.SimplePushMessage;
import fi.eldelin.fuugo.utils.SimplePushNotifier;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.utils.login.UserKey;
import fi.eldelin.fuugo.utils.store.ProductData;
import fi.eldelin.fuugo.videofrontend.StreamKey;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Account implements Authorizer, SimplePushNotifier, UserKey, StreamKey
{
    /**
     * Value returned by getToken, where empty means no account. It is read from preferences by the
     * constructor, replaced by login, and cleared by a failed login or refresh.
     */
    private String authenticationId;

	/**
	 * Set by login from api_version, defaulting to 1. It decides how each CsmSubscription is
	 * parsed and which fields printInfo reads.
	 */
	private int apiVersion;
	private String deviceId;
	private String deviceName;
    private String username;
    private String androidPublisherLicenseKey = "";
    private int updateInterval = 0;
    private int commitInterval = 0;
    private int eventBufferSize = 0;
    /**
     * True only after a successful login; a failed login or refresh resets it, and the constructor
     * leaves it false.
     */
    private boolean authorized = false;
    
    /**
     * Subscriptions from the last login, in server order. Every login clears them, and refresh
     * keeps them.
     */
    private Vector<CsmSubscription> subscriptions = new Vector<CsmSubscription>();

    /**
     * Create an account by retrieving the authentication id from shared preferences.
     * If it's not there, create an invalid account.
     */
    public Account(Context context)
    {
        // authorized is not touched here, so a restored id makes hasSubscription true while
        // isLoggedIn stays false until a login succeeds.
        SharedPreferences prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        // Get auth id from shared preferences. If it's not found, the default is "" (an empty String)
        authenticationId = prefs.getString("auth", "");
    }
    
    @Override
    public String toString()
    {
        return("Account@"+"user="+username);
    }

    /**
     * Create account. Return true if now we have an account on record, or false on fail
     */
    @Override
    public final boolean login(Context context, String accountData)
    {
        boolean ok = true;
        SharedPreferences prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Cleared before parsing so a retry never duplicates entries. If parsing then fails, the
        // vector holds only the subscriptions parsed before the error.
        subscriptions.clear();

        try {
            JSONObject json = new JSONObject(accountData);
        	
        	// A missing api_version means version 1. A non-numeric value raises
        	// NumberFormatException, which the JSONException handler below does not catch, so it
        	// reaches the caller.
        	if(json.has("api_version"))apiVersion = Integer.parseInt(json.getString("api_version"));
        	else apiVersion = 1;
            
        	// Versions 1 and 2 take the same steps here; the version only matters inside
        	// CsmSubscription and printInfo. A missing user or subscriptions key throws
        	// JSONException and takes the failure path.
        	if(apiVersion==1)
        	{
            	String message = "parseApiVersion1() - "+json;
            	
            	JSONObject jsonItem = json.getJSONObject("user");
            	parseUser2(jsonItem);
            	
            	if(json.has("configuration"))
            	{
            		jsonItem = json.getJSONObject("configuration");
            		parseConfiguration2(jsonItem);
            	}
                else
                {
                	// Without a configuration object both values fall back to 0 rather than
                	// keeping an earlier login's values.
                	commitInterval = 0;
                	eventBufferSize = 0;
                }
                
            	JSONArray jsonArray = json.getJSONArray("subscriptions");
            	parseSubscriptions2(jsonArray);
        		
        	}
        	else if(apiVersion==2)
        	{
            	String message = "parseApiVersion2() - "+json;

                JSONObject jsonItem = json.getJSONObject("user");
            	parseUser2(jsonItem);
            	
            	if(json.has("configuration"))
            	{
            		jsonItem = json.getJSONObject("configuration");
            		parseConfiguration2(jsonItem);
            	}
                else
                {
                	commitInterval = 0;
                	eventBufferSize = 0;
                }
                
            	JSONArray jsonArray = json.getJSONArray("subscriptions");
            	parseSubscriptions2(jsonArray);
        	}
        	else
        	{
        		// Any other version is rejected here, before CsmSubscription would throw
        		// IllegalArgumentException for it.
        		throw new JSONException("Unsupported api_version: "+apiVersion);
        	}

            // The id is persisted only after every part has parsed. commit writes synchronously.
            editor.putString("auth", authenticationId);
            editor.commit();
            
            printInfo();

            ok = true;
            authorized = true;
        }
        catch (JSONException e)
        {
            // Failure wipes both the stored and the in-memory id. Fields already set by
            // parseUser2, such as username, keep their new values.
            String message = "createUser() - ERROR - failed to create user: "+accountData;
            e.printStackTrace();
            // Reset stuff
            editor.putString("auth", "");
            editor.commit();
            authenticationId = "";
            ok = false;
    		authorized = false;
        }
        
        return(ok);
    }
    
    /**
     * True once a login has parsed the user data.
     */
    public final boolean isUserInfoLoaded()
    {
    	// Stays true after a later failed login or refresh, because neither one clears username.
    	return(username != null);
    }

    @Override
    public final int getUpdateInterval()
    {
    	return(updateInterval);
    }

    @Override
    public final boolean isLoggedIn()
    {
    	return(authorized);
    }
    
    /**
     * Overwrites every user field. Absent keys become "", and an absent or non-numeric
     * update_interval becomes 0 through convertToInt2.
     */
    private void parseUser2(JSONObject json)
    {
    	String message = "parseUser() - "+json;
    	
        deviceId = getStringOrEmpty(json, "device_id");
        deviceName = getStringOrEmpty(json, "device_name");
        username = getStringOrEmpty(json, "username");
        // Replaces any id loaded from preferences. Account data without authentication_id leaves
        // it "", so hasSubscription turns false even though the login succeeds.
        authenticationId = getStringOrEmpty(json, "authentication_id");
        androidPublisherLicenseKey = getStringOrEmpty(json, "android_publisher_license_key");
        updateInterval = convertToInt2(getStringOrEmpty(json, "update_interval"));
    }
    
    private void parseConfiguration2(JSONObject json)
    {
    	String message = "parseConfiguration() - "+json;

        commitInterval = convertToInt2(getStringOrEmpty(json, "commit_interval"));
    	eventBufferSize = convertToInt2(getStringOrEmpty(json, "event_buffer_size"));
    }
    
    /**
     * Returns "" when the key is absent or getString fails, so callers never get null from it.
     */
    private static String getStringOrEmpty(JSONObject json, String name)
    {
    	String ret = "";
    	
    	if(json.has(name))
    	{
    		try {
				ret = json.getString(name);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	
    	return(ret);
    }
    
    /**
     * Builds one CsmSubscription per element, in array order, with the current apiVersion. A
     * non-object element throws JSONException, which login turns into a failed login.
     */
    private void parseSubscriptions2(JSONArray json) throws JSONException
    {
    	String message = "parseSubscriptions() - "+json;

    	for(int i=0; i<json.length(); i++)
    	{
            JSONObject jsonItem = json.getJSONObject(i);
            
            CsmSubscription subscription = new CsmSubscription(jsonItem, apiVersion);
            subscriptions.add(subscription);
            
            message = "... "+subscription;
    	}
    }
    
    private void printInfo()
    {
    	String message;

    	message = "print() - "+this;

    	message = "... API version: "+apiVersion;
    	
    	message = "... Device id: "+deviceId;
    	
    	message = "... Device name: "+deviceName;

    	message = "... User name: "+username;
    	
    	message = "... Android publisher: "+androidPublisherLicenseKey;
    	
    	message = "... Authentication id: "+authenticationId;
    	
    	message = "... ... buffer size: "+eventBufferSize;
    	
    	message = "... ... commit interval: "+TextHelper.formatMillis(commitInterval);
    	
    	message = "... ... user update: "+TextHelper.formatMillis(updateInterval);
    	
    	// Print subscriptions
    	for(CsmSubscription subscription : subscriptions)
    	{
	    	message = "... ... title: "+subscription.getTitle();

	    	message = "... ... id: "+subscription.getProductId();

	    	message = "... ... bundle id: "+subscription.getBundleId();
	    	
	    	message = "... ... active: "+subscription.isActive();

	    	message = "... ... android sku: "+subscription.getAndroidSku();
	    	
	    	message = "... ... type: "+subscription.getType();

	    	message = "... ... hash: "+subscription.getHash();

	    	message = "... ... auth info: "+subscription.getAuthInfo();
	    	
	    	if(apiVersion==2)
	    	{
		    	message = "... ... auth expiry: "+subscription.getAuthExpiry();

		    	message = "... ... cdn id: "+subscription.getCdnId();

		    	message = "... ... expiry policy type: "+subscription.getExpiryPolicyType();
	    	}
	    	
	    	message = "... ... expiration date: "+TextHelper.formatTimestampString(subscription.getExpirationDate());

	    	// A missing or non-numeric time left shows as -1.
	    	long timeLeft = convertToLong2(subscription.getTimeLeft(), -1);
	    	message = "... ... time left: "+TextHelper.formatSeconds(timeLeft)+" ("+timeLeft+"s)";
	    	
	    	if(subscription.hasMessage()==true)
	    	{
		    	message = "... ... ... type: "+subscription.getMessageType();
		    	
		    	message = "... ... ... title: "+subscription.getMessageTitle();
		    	
		    	message = "... ... ... body: "+subscription.getMessageBody();
	    	}
    	}
    }
    
    /**
     * Returns error_value for an empty or non-numeric string. For example, "3600" gives 3600,
     * while "" or "1h" with error_value -1 gives -1.
     */
    private static long convertToLong2(String value, long error_value)
    {
    	long ret = error_value;
    	
    	if(value.isEmpty()==false)
    	{
	    	try
	    	{
	    		ret = Long.parseLong(value);
	    	}
	    	catch(NumberFormatException e)
	    	{
	        	String message = "convertToLong() - ERROR - "+value;
	    	}
    	}
    	
    	return(ret);
    }

    /**
     * Same rules with a fixed fallback of 0: "" or "abc" gives 0, and "30000" gives 30000. A
     * number beyond the int range also gives 0, because parseInt throws.
     */
    private static int convertToInt2(String value)
    {
    	int ret = 0;
    	
    	if(value.isEmpty()==false)
    	{
	    	try
	    	{
	    		ret = Integer.parseInt(value);
	    	}
	    	catch(NumberFormatException e)
	    	{
	        	String message = "convertToInt() - ERROR - "+value;
	    	}
    	}
    	
    	return(ret);
    }

	@Override
	public final String getUserName()
	{
        return(username);
	}

    @Override
    public final boolean hasSubscription()
    {
    	// True whenever an id is held, whether it came from preferences or from login. The
    	// subscriptions themselves are not consulted.
    	if(authenticationId!=null && authenticationId.isEmpty()==false)
    	{
    		return(true);
    	}
    	
    	return(false);
    }

    /**
     * Clears the stored authentication id
     */
    @Override
    public final void refresh(Context context)
    {
        // Only the id and the authorized flag are reset. User fields and subscriptions stay as
        // last parsed.
        SharedPreferences prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // Reset stuff
        editor.putString("auth", "");
        editor.commit();
        authenticationId = "";
        authorized = false;
    }

    @Override
    public final String getToken()
    {
    	return(authenticationId);
    }

    @Override
    public final String getEmail()
    {
    	// Returns the android_publisher_license_key value from the user object, or "" if it was
    	// absent.
    	return(androidPublisherLicenseKey);
    }
    
    /**
     * Lists every subscription that isValid for the auto-renewable type, active or not, and passes
     * its active flag along. The expiration date becomes a long, or 0 when it is empty or
     * non-numeric.
     */
    @Override
    public final Vector<ProductData> getPurchasedProducts()
    {
    	subscriptions.size();
    	
    	Vector<ProductData> productData = new Vector<ProductData>();

    	for(CsmSubscription subscription : subscriptions)
    	{
    		if(subscription.isValid("type_auto_renewable_subscription"))
    		{
    			productData.add(new ProductData(subscription.getAndroidSku(), subscription.getImageUrl(), subscription.getDetailsUrl(), convertToLong2(subscription.getExpirationDate(), 0), subscription.isActive(), "type_auto_renewable_subscription"));
    		}
    		else
    		{
    			String message = "getProductData() - WARNING - subscription ignored: "+subscription.getTitle();
    		}
    	}

    	return(productData);
    }
    
    /**
     * Linear scan for an exact, case-sensitive match. The lists come from split(","), which keeps
     * surrounding spaces, so "a, b" holds " b" and does not match "b". An empty list string splits
     * to one empty id, which matches a subscription whose id is "".
     */
    private static final boolean containsSubscriptionId(String[] subscription_ids, String subscription_id)
    {
    	int i;
    	boolean ret = false;
    	
    	// Has the specified subscription?
		for(i=0; i<subscription_ids.length; i++)
		{
			if(subscription_ids[i].compareTo(subscription_id)==0)
			{
				ret = true;
				break;
			}
		}
		
		return(ret);
    }
    
    /**
     * Same selection as getPurchasedProducts, restricted to subscriptions whose product id is in
     * the item's SUBSCRIPTION_ID_TABLE. For example, table "10,20" with subscriptions 10 and 30
     * yields at most the entry for 10. Any argument that is not a MediaItem yields an empty
     * vector.
     */
    @Override
    public final Vector<ProductData> getProducts(Object object)
    {
    	Vector<ProductData> productData;
    	
    	if(object instanceof MediaItem)
    	{
	    	String targetSubscriptionIdsString = ((MediaItem)object).getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
	    	String[] targetSubscriptionIds = targetSubscriptionIdsString.split(",");

	    	subscriptions.size();

	    	productData = new Vector<ProductData>();
	    	
	    	for(CsmSubscription subscription : subscriptions)
	    	{
				if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
				{
		    		if(subscription.isValid("type_auto_renewable_subscription"))
		    		{
		    			productData.add(new ProductData(subscription.getAndroidSku(), subscription.getImageUrl(), subscription.getDetailsUrl(), convertToLong2(subscription.getExpirationDate(), 0), subscription.isActive(), "type_auto_renewable_subscription"));
		    		}
		    		else
		    		{
		    			String message = "getProductDataFor() - WARNING - subscription ignored: "+subscription.getTitle();
		    		}
				}
	    	}
    	}
    	else
    	{
    		String message = "getProductDataFor() - ERROR - invalid param: "+object;
    		productData = new Vector<ProductData>();
    	}

    	return(productData);
    }
    
    /**
     * Returns commit_interval from the configuration, or 0 when it was absent or unparseable.
     */
    @Override
    public final int getErrorCode()
    {
    	return(commitInterval);
    }
    
    /**
     * Returns event_buffer_size from the configuration, or 0 when it was absent or unparseable.
     */
    @Override
    public final int getAccountStatus()
    {
    	return(eventBufferSize);
    }
    
    /**
     * Returns update_interval, the same value as getUpdateInterval.
     */
    @Override
    public final int getLevel()
    {
    	return(updateInterval);
    }

	/**
	 * Expects a comma-separated string of product ids. Returns the authinfo of the first
	 * subscription, in list order, that matches and is active, or "" when none does or the
	 * argument is not a String.
	 */
	@Override
	public final String getStreamKey(Object object)
	{
		String authInfo = "";

		if(object instanceof String)
		{
	    	String subscriptionIdsString = (String)object;
	    	String[] targetSubscriptionIds = subscriptionIdsString.split(",");

	    	for(CsmSubscription subscription : subscriptions)
	    	{
				if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
				{
		    		if(subscription.isActive()==true)
		    		{
		    			authInfo = subscription.getAuthInfo();
		    			break;
		    		}
				}
	    	}
		}
		else
    	{
    		String message = "getAuthInfo() - ERROR - Subscription id (String) expected! Got: " + object;
    	}

		return(authInfo);
	}

	/**
	 * Same search as getStreamKey but returns the hash, so both pick the same subscription for the
	 * same argument.
	 */
	@Override
	public final String getStreamSecret(Object object)
	{
		String hash = "";
		
		if(object instanceof String)
		{
			String subscriptionIdsString = (String)object;
	    	String[] targetSubscriptionIds = subscriptionIdsString.split(",");

	    	for(CsmSubscription subscription : subscriptions)
	    	{
				if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
				{
		    		if(subscription.isActive()==true)
		    		{
		    			hash = subscription.getHash();
		    			break;
		    		}
				}
	    	}
		}
		else
    	{
    		String message = "getAuthHash() - ERROR - Subscription id (String) expected! Got: " + object;
    	}

		return(hash);
	}

	/**
	 * The first subscription matching the item's ids decides, whether active or not. If that one
	 * has no message, the result is false even when a later match has one.
	 */
	@Override
	public final boolean accepts(Object object)
	{
		boolean ret = false;

		if(object instanceof MediaItem)
		{
			MediaItem mediaItem = (MediaItem)object;
	    	
	    	String targetSubscriptionIdsString = mediaItem.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
	    	String[] targetSubscriptionIds = targetSubscriptionIdsString.split(",");

	    	for(CsmSubscription subscription : subscriptions)
	    	{
				if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
				{
					ret = subscription.hasMessage();
					break;
				}
	    	}
		}
		else
		{
			String message = "hasMessage() - ERROR - MediaItem expected! Got: " + object;
		}
		
		return(ret);
	}

	/**
	 * Uses the same first match as accepts, so the fields come from the subscription accepts
	 * judged. With no match it returns the no-argument SimplePushMessage.
	 */
	@Override
	public final SimplePushMessage parseMessage(Object object)
	{
		SimplePushMessage message = new SimplePushMessage();

		if(object instanceof MediaItem)
		{
			MediaItem mediaItem = (MediaItem)object;
	    	
	    	String targetSubscriptionIdsString = mediaItem.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
	    	String[] targetSubscriptionIds = targetSubscriptionIdsString.split(",");

	    	for(CsmSubscription subscription : subscriptions)
	    	{
				if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
				{
					message = new SimplePushMessage(subscription.getMessageType(), subscription.getMessageTitle(), subscription.getMessageBody());
					break;
				}
	    	}
		}
		else
		{
			String message2 = "getMessage() - ERROR - MediaItem expected! Got: " + object;
		}

		return(message);
	}


    /**
     * Reports exactly one status to the listener, synchronously, before returning.
     */
    @Override
    public final void authorize2(Object object, AuthZListener listener)
    {
    	// ERROR is what a non-MediaItem argument receives while authorized.
    	VideoStatus status = VideoStatus.ERROR;
    	
		String message = "authorize() - "+object;

		if(authorized)
		{
	    	if(object instanceof MediaItem)
	    	{
	    		MediaItem mediaItem = (MediaItem)object;
	    		
	    		if(mediaItem.isLiveStream()==true)
	    		{
			    	String targetSubscriptionIdsString = mediaItem.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
			    	String[] targetSubscriptionIds = targetSubscriptionIdsString.split(",");

			    	message = "... target Subscription ids: "+targetSubscriptionIdsString;

		    		// Find the longest time left among the matching subscriptions
		    		long timeLeft;
		    		// -1 means no usable value: no match, or a time_left that is empty or
		    		// non-numeric. The maximum wins: matches with "0" and "" give 0 and -1, so 0,
		    		// while "0" and "120" give 120.
		    		long maxTimeLeft = -1;
			    	for(CsmSubscription subscription : subscriptions)
			    	{
						if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
						{
							message = "... ... "+subscription.getTitle()+" (id="+subscription.getProductId()+")";
					    	timeLeft = convertToLong2(subscription.getTimeLeft(), -1);
					    	if(timeLeft>-1)
					    	{
					    		message = "... ... ... time left: "+TextHelper.formatSeconds(timeLeft)+" ("+timeLeft+"s)";
					    	}
		    				maxTimeLeft = maxTimeLeft > timeLeft ? maxTimeLeft : timeLeft;
						}
			    	}

		    		// Only an explicit maximum of 0 means expired. -1, meaning nothing is known,
		    		// still proceeds to the active check.
		    		if(maxTimeLeft!=0)
		    		{
		    			boolean subscribed = false;

		    			// First check subscription ids, if any are defined
				    	for(CsmSubscription subscription : subscriptions)
				    	{
							if(containsSubscriptionId(targetSubscriptionIds, subscription.getProductId())==true)
							{
					    		if(subscription.isActive()==true)
					    		{			    			
					    			status = VideoStatus.SUBSCRIBED;
					    			subscribed = true;
					    			break;
					    		}
							}
				    	}

				    	// Reached only when no matching subscription by product id is active.
				    	// Bundle ids from the item's BUNDLE_ID are then matched against each
				    	// subscription's bundle id with the same exact rules.
				    	if(subscribed==false)
				    	{
					    	// Then check bundle ids
					    	String targetBundleIdsString = mediaItem.getProperty(MediaItem.Property.BUNDLE_ID);
					    	String[] targetBundleIds = targetBundleIdsString.split(",");
					    	
					    	for(CsmSubscription subscription : subscriptions)
					    	{
								if(containsSubscriptionId(targetBundleIds, subscription.getBundleId())==true)
								{
						    		if(subscription.isActive()==true)
						    		{			    			
						    			status = VideoStatus.SUBSCRIBED;
						    			subscribed = true;
						    			break;
						    		}
								}
					    	}
				    	}

				    	if(subscribed==false)
		    			{
		    				status = VideoStatus.SUBSCRIPTION_REQUIRED;
		    			}
		    		}
		    		else
		    		{
		    			status = VideoStatus.TRIAL_PERIOD_HAS_EXPIRED;
		    		}
	    		}
	    		else
	    		{
	    			status = VideoStatus.FREE;
	    		}
	    	}
	    	else
	    	{
    			status = VideoStatus.ERROR;
	    	}
		}
		else
		{
			// Without a login, any live MediaItem needs a subscription. Everything else, including
			// arguments that are not a MediaItem, is FREE.
			if(object instanceof MediaItem && ((MediaItem)object).isLiveStream()==true)
			{
				status = VideoStatus.SUBSCRIPTION_REQUIRED;
			}
			else
			{
				status = VideoStatus.FREE;
			}
		}

		message = "... status: "+status;

		listener.onVideoStatus(status);
    }
}

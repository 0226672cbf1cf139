/*
 * Wraps one SharedPreferences file, named after the package plus "_preferences", and exposes typed
 * getters and setters for app settings: coordinates kept as formatted text, an app-package string
 * with its refresh time, rating and run-count values, notification fields, a location index, VIP
 * state, and promotion and service strings. get hands out one lazily created shared instance,
 * while getFresh builds a new one on every call over the same file. Each getter returns a fixed
 * default when its key is absent: "", 0 or false, except isAmazonEnable, which defaults to true.
 * Some setters write with apply, which queues the disk write and returns at once; others use
 * commit, which writes before returning.
 */
package com.lantelor.supervpn.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.lantelor.supervpn.b.PlainNumber;
import com.lantelor.supervpnfree.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Config {

	private static final String KEY_AMAZON = "amazon_enable";
    private final static String KEY_PROMOTE_URL = "KEY_PROMOTE_URL";
    private final static String KEY_PROMOTE_TITLE = "KEY_PROMOTE_TITLE";
	private final static String KEY_SERVICE_PATH = "service_path";
	private final static String KEY_VERSION = "version";
	private final static String KEY_RATED = "rated_share_4";
	private final static String KEY_RUN_COUNT = "run_count";
	private static final String KEY_NOTIFY_ID = "notifyId";
	private static final String KEY_NOTIFY_URL = "notifyUrl";
	private static final String KEY_LOCATION = "location";
	private static final String KEY_prUrl = "KEY_prUrl";
	private static final String KEY_IS_VIP = "is_vip";
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE_S";
    private static final String KEY_LATITUDE = "KEY_LATITUDE_S";
    private static final String KEY_APP_PACKAGES = "KEY_APP_PACKAGES";
    private static final String KEY_IP = "KEY_IP";
    private static final String KEY_CUSTOM_ROM_BATTERY_ALERT_SKIP = "KEY_CUSTOM_ROM_BATTERY_ALERT_SKIP";
    private static final String KEY_BATTERY_SAVE_SKIP = "KEY_BATTERY_SAVE_SKIP";

    private static final String KEY_APP_PACKAGES_TIME = "KEY_APP_PACKAGES_TIME";
	

	private SharedPreferences pref;
	/**
	 * Declared volatile so the double-checked locking in get lets other threads see a fully built
	 * instance once the field is non-null.
	 */
	private static volatile Config config;
	private Context context;

	
	/**
	 * Only the first caller's Context is kept; every later call returns that same instance and
	 * ignores its argument.
	 */
	public static Config get(Context context) {
		if (config==null)
			synchronized(Config.class) {
				if (config==null) {
					config = new Config(context);
				}
			}
		return config;
	}
	
	/**
	 * Each call builds and returns a new instance without caching it.
	 */
	public static Config getFresh(Context context) {
		return new Config(context);
	}
	
	public Config(Context context) {
		this.context = context;
		// The file name matches the one Android uses for an app's default preferences file.
		pref = context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_MULTI_PROCESS);
	}
    private static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Returns the text stored by setLongitude, or "" if it was never set, so callers must handle
     * an empty value before parsing.
     */
    public String getLongitude(){
        return pref.getString(KEY_LONGITUDE,"");
    }

    public void setLongitude(double longitude){
        SharedPreferences.Editor editor = pref.edit();
        // SharedPreferences has no double type, so the value is stored as text produced by
        // PlainNumber.format.
        editor.putString(KEY_LONGITUDE, PlainNumber.format(longitude));
        editor.apply();
    }

    public String getLatitude(){
        return pref.getString(KEY_LATITUDE,"");
    }

    public void setLatitude(double latitude){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_LATITUDE, PlainNumber.format(latitude));
        editor.apply();
    }

    public void setAppPackages(String packages){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_APP_PACKAGES, packages);
        editor.apply();
    }

    public String getAppPackages(){
        return pref.getString(KEY_APP_PACKAGES,"");
    }

    public void setIp(String ip){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_IP, ip);
        editor.apply();
    }

    public String getIp(){
        return pref.getString(KEY_IP,"");
    }

    /**
     * Stamps the current wall-clock time in milliseconds; isExtraUpdateNeeded measures elapsed
     * time from this stamp.
     */
    public void setAppPackagesTime(){
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(KEY_APP_PACKAGES_TIME, Calendar.getInstance().getTimeInMillis());
        editor.apply();
    }

    public long getAppPackagesTime(){
        return pref.getLong(KEY_APP_PACKAGES_TIME,0l);
    }

    /**
     * True once at least three days (3 × 24 × 3600 × 1000 = 259,200,000 ms) have passed since
     * setAppPackagesTime. If no stamp exists, before is 0, so the difference equals the current
     * epoch time and the result is true. If the clock is set back behind the stamp, the difference
     * is negative and the result is false.
     */
    public boolean isExtraUpdateNeeded(){
        long now = Calendar.getInstance().getTimeInMillis();
        long before = getAppPackagesTime();
        long delt = now - before;

        return delt >= 3l * 24l * 3600l * 1000l;
    }

	public void setRated() {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_RATED, true);
		editor.apply();
	}
	
	public boolean isRated() {
		return pref.getBoolean(KEY_RATED, false);
	}
	
	public int getRunCount() {
		return pref.getInt(KEY_RUN_COUNT, 0);
	}
	
	public void setRunCount(int count) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(KEY_RUN_COUNT, count);
		// commit blocks until the value is written, so it is stored before the caller continues;
		// apply would return before the write finishes.
		editor.commit();         // very important
	}
	
	public int getNotifyId() {
		return pref.getInt(KEY_NOTIFY_ID, 0);
	}
	
	public void setNotifyId(int notifyId) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(KEY_NOTIFY_ID, notifyId);
		editor.commit();         // very important
	}
	
	public String getNotifyUrl() {
		return pref.getString(KEY_NOTIFY_URL, "");
	}
	
	public void setNotifyUrl(String url) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_NOTIFY_URL, url);
		editor.commit();         // very important
	}
	
	/**
	 * Any stored value outside 0..6 reads back as 0: for example, 9 or -1 both return 0.
	 */
	public int getLocation() {
		int loc = pref.getInt(KEY_LOCATION, 0);
		if (loc<0 || loc>6)
			loc = 0;	// global
		return loc;
	}
	
	public void setLocation(int location) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(KEY_LOCATION, location);
		editor.commit();         // very important
	}
	
	/**
	 * Each entry is an index into the array from getLocationNames, so the two lists must keep the
	 * same length and order.
	 */
	public int[] getLocationList() {
		// NOTE: leave free server first(0,1,2,3,4) and VIP last (5,6)
		return new int[]{0,1,2,3,4,5,6};
	}
	
	public String[] getLocationNames() {
		// Names are read from resources on every call, so they follow the current resource
		// configuration.
		Resources res = context.getResources();
        return new String[]{
        		res.getString(R.string.location_global),
        		res.getString(R.string.location_fr),
        		res.getString(R.string.location_ca),
        		res.getString(R.string.location_us),
        		res.getString(R.string.location_de),
        		
        		res.getString(R.string.location_jp_vip),
        		res.getString(R.string.location_uk_vip),
        		};
	}
	
	/**
	 * Returns "unknown" for 0 and for any value above 6; 3 returns the string at index 3
	 * (location_us). A negative value reaches the array access and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getLocationName(int location) {
		if (location==0)
			return "unknown";
		
		if (location>6)
			return "unknown";
		
		String s = getLocationNames()[location];
		
		return s;
	}
	
	// VIP
	public boolean isVip() {
		return pref.getBoolean(KEY_IS_VIP, false);
	}
	
	public void setVip(boolean vip) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_IS_VIP, vip);
		editor.commit();         // very important
	}
	
	/**
	 * Splits on "##" and drops empty pieces, so "a####b" gives [a, b], "" gives an empty list, and
	 * null gives an empty list.
	 */
	private static List strToList(String str) {
		List l = new ArrayList();
		if (str==null)
			return l;
		
		String[] ss = str.split("##");
		if (ss!=null) {
			for (String s : ss) {
				if (s.length()>0)
					l.add(s);
			}
		}
		return l;
	}
	
	/**
	 * Joins each element's toString with "##" between elements; null or empty lists give "". An
	 * element that itself contains "##" splits into several entries when strToList reads it back.
	 */
	private static String listToStr(List l) {
		StringBuilder sb = new StringBuilder();
		if (l!=null) {
			for (Object o : l) {
				if (sb.length()>0)
					sb.append("##");
				sb.append(o);
			}
		}
		
		return sb.toString();
	}
	
	public void setVersion(int v) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(KEY_VERSION, v);
		editor.commit();         // very important
	}
	
	public int getVersion() {
		return pref.getInt(KEY_VERSION, 0);
	}
	
	public void setAmazonEnable(boolean enable) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_AMAZON, enable);
		editor.commit();         // very important
	}
	
	public boolean isAmazonEnable() {
		// Unlike the other flags, this defaults to true when the key was never written.
		return pref.getBoolean(KEY_AMAZON, true);
	}

    public String getPaymentServicePath() {
		return pref.getString(KEY_SERVICE_PATH, "");
	}
	
	public void setServicePath(String path) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SERVICE_PATH, path);
		editor.commit();         // very important
	}

    public String getPromoteUrl() {
        return pref.getString(KEY_PROMOTE_URL, "");
    }

    public void setPromoteUrl(String promoteUrl) {
        // null is turned into "", so readers see the same empty string as when nothing was stored.
        if(promoteUrl == null){
            promoteUrl = "";
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_PROMOTE_URL, promoteUrl);
        editor.commit();         // very important
    }

    public String getPromoteTitle() {
        return pref.getString(KEY_PROMOTE_TITLE, "");
    }

    public void setPromoteTitle(String promoteTitle) {
        if(promoteTitle == null){
            promoteTitle = "";
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_PROMOTE_TITLE, promoteTitle);
        editor.commit();         // very important
    }

    /**
     * Written with apply, so the value is queued and may reach disk after this method returns.
     */
    public void setPrUrl(String prUrl) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_prUrl, prUrl);
        editor.apply();
    }

    public String getPrUrl() {
        return pref.getString(KEY_prUrl, "");
    }

    public boolean isCustomRomBatteryAlertSkip() {
        return pref.getBoolean(KEY_CUSTOM_ROM_BATTERY_ALERT_SKIP, false);
    }

    public void setCustomRomBatteryAlertSkip(boolean customRomBatteryAlertSkip) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_CUSTOM_ROM_BATTERY_ALERT_SKIP, customRomBatteryAlertSkip);
        editor.apply();
    }

    public boolean isBatterySaveSkip() {
        return pref.getBoolean(KEY_BATTERY_SAVE_SKIP, false);
    }

    public void setBatterySaveSkip(boolean batterySaveSkip) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_BATTERY_SAVE_SKIP, batterySaveSkip);
        editor.apply();
    }
}

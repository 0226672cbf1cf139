/*
 * Keeps gateway settings in a separate preferences file named after the package plus
 * "_service_preferences". The gateway list is stored as one "##"-joined string, and reading it
 * always puts a fixed built-in list first, followed by any stored entries not already present.
 * Preferred and excluded gateways are single strings that default to "". get hands out one lazily
 * created shared instance.
 */
package com.lantelor.supervpn.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ServiceConfig {

	private static final String KEY_VPN_GATEWAYS = "vpn_gateways";
	
	private static final String KEY_PREFER_GATEWAY = "prefer_gateway";
	
	private static final String KEY_EXCLUDE_GATEWAY = "exclude_gateway";

	private SharedPreferences pref;
	private static ServiceConfig config;
	private Context context;

	
	/**
	 * The Context from the first call is the one kept; later arguments are ignored once the
	 * instance exists.
	 */
	public static ServiceConfig get(Context context) {
		if (config==null)
			synchronized(ServiceConfig.class) {
				if (config==null) {
					config = new ServiceConfig(context);
				}
			}
		return config;
	}
	
	public ServiceConfig(Context context) {
		this.context = context;
		pref = context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_MULTI_PROCESS);
	}
    private static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_service_preferences";
    }
    
    public List getVpnGateways() {
    	List insecure = new ArrayList();
        insecure.add("www.gateway.example");
        insecure.add("203.0.113.1");
        insecure.add("203.0.113.2");
        insecure.add("203.0.113.3");
        insecure.add("203.0.113.4");
        insecure.add("203.0.113.5");
        insecure.add("api.gateway.example");
        
        List myGateways = strToList(pref.getString(KEY_VPN_GATEWAYS, ""));
        for (Object g : myGateways) {	// make sure add all
        	if (!insecure.contains(g)) {
        		insecure.add(g);
        	}
        }
		return insecure;
	}
	
	/**
	 * Stores the list as one "##"-joined string, written synchronously with commit.
	 */
	public void setVpnGateways(List gateways) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_VPN_GATEWAYS, listToStr(gateways));
		editor.commit();         // very important
	}
	
	public String getPreferGateway() {
		return pref.getString(KEY_PREFER_GATEWAY, "");
	}
	
	public void setPreferGateway(String preferGateway) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_PREFER_GATEWAY, preferGateway);
		editor.commit();         // very important
	}
	
	public String getExcludeGateway() {
		return pref.getString(KEY_EXCLUDE_GATEWAY, "");
	}
	
	public void setExcludeGateway(String preferGateway) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_EXCLUDE_GATEWAY, preferGateway);
		editor.commit();         // very important
	}
	
	/**
	 * Splits on "##" and keeps only non-empty pieces; null gives an empty list.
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
	 * Puts "##" only between elements, so a one-element list is stored without a separator.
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
}

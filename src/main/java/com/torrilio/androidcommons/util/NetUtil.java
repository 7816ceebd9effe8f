/*
 * Fetches URLs with HTTP GET and reports network state from ConnectivityManager. getContent reads
 * a whole response into a String, while getInputStream hands back the open body stream for the
 * caller to read and close. Fetch failures are printed and become an empty string or null instead
 * of exceptions. The connectivity checks return false whenever the manager or the network info is
 * missing.
 */
package com.torrilio.androidcommons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public abstract class NetUtil {
	private static final String TAG = NetUtil.class.getName();
	
	/**
	 * Reads the body as text line by line; on a malformed URL or an I/O failure, whatever was read
	 * so far is returned, often "".
	 */
	public static String getContent(String url) {
		StringBuffer content = new StringBuffer();
		HttpURLConnection urlConnection = null;
		 
		try {
			URL feed = new URL(url);
			urlConnection = (HttpURLConnection)feed.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.connect();
 
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String line;
 
			while((line = bufferedReader.readLine()) != null) {
				// readLine drops each terminator, so every line gets "\r\n" back, including the
				// last: a body "a\nb" becomes "a\r\nb\r\n".
				content.append(line + "\r\n");
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The catch also absorbs the NullPointerException raised when the URL failed before
			// any connection existed.
			try {
				urlConnection.disconnect();
			} catch (Throwable t) {
			}
 
		}
		return content.toString();
	}
	
	public static InputStream getInputStream(String url) {		
	    // A null url throws NullPointerException here, before the try.
	    Log.d(TAG, "Beginning downloadUrl(" + url.toString() + ")");
	    HttpURLConnection conn = null;
	    InputStream is = null;

	    try {
	       
	      URL feed = new URL(url);
	      conn = (HttpURLConnection)feed.openConnection();
	      // Read timeout 10 s and connect timeout 15 s; a stalled server ends in the IOException
	      // branch and a null result.
	      conn.setReadTimeout(10000 /* milliseconds */);
	      conn.setConnectTimeout(15000 /* milliseconds */);
	      conn.setRequestMethod("GET");
	      conn.setDoInput(true);
	      // Starts the query
	      conn.connect();
	      is = conn.getInputStream();
	    } catch (IOException e) {	
	      e.printStackTrace();
	      // Disconnected only on failure: the stream that is returned is read after this returns
	      try{conn.disconnect();} catch (Throwable t){}
	    }
	    
	    // Null when connecting or opening the stream failed; otherwise the caller owns the stream
	    // and must close it.
	    return is;
	}
	
	public static boolean isInternetConnected(Context context) {
		Log.d(TAG, "Beginning isInternetConnected");
		boolean isConnected = false;
		
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
		    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		    // Only the active network counts; no active network means false.
		    isConnected = activeNetwork != null && activeNetwork.isConnected();
		}
		
		return isConnected;
	}
	
	public static boolean isMobileConnected(Context context) {
		Log.d(TAG, "Beginning isMobileConnected");
		boolean isConnected = false;
		
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
		    // Asks about the mobile network type directly, whether or not it is the active
		    // network.
		    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    if (networkInfo != null)
		    	isConnected = networkInfo.isConnected();
		}
		
		return isConnected;
	}
	
	public static boolean isWiFiConnected(Context context) {
		Log.d(TAG, "Beginning isWiFiConnected");
		boolean isConnected = false;
		
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
		    // Same check as isMobileConnected, for the Wi-Fi type.
		    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		    if (networkInfo != null)
		    	isConnected = networkInfo.isConnected();
		}
		
		return isConnected;
	}
}

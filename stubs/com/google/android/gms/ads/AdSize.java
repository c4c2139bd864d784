// Stand-in for the ad service's AdSize: the ad service is not on Maven Central and is not rebuilt here.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}

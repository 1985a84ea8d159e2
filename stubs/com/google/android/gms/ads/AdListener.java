// Stand-in for the ads service's SDK: no ad is fetched or shown.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}

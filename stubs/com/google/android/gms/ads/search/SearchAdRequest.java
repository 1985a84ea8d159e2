// Stand-in for the ads service's SDK: no ad is fetched or shown.
package com.google.android.gms.ads.search;

public class SearchAdRequest {
	public static class Builder {
		public SearchAdRequest build() {
			return new SearchAdRequest();
		}
	}
}

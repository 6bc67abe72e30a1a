// Stand-in for the ad service's callback interface.
package com.inapp.sdk;

public interface AdCallbackListener {
	enum AdType {
	}

	void onVideoAdShowing();

	void onVideoAdFinished();

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onSDKIntegrationError(String errorMessage);

	void onAdError(String errorMessage);

	void onAdCached(AdType adType);
}

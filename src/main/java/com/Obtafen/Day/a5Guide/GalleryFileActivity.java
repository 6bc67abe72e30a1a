/*
 * Shows the JPEG images bundled as assets in a swipeable full-screen gallery, with a banner ad and
 * an occasional interstitial ad. onCreate copies each asset whose name ends in .jpg into the app's
 * data directory in numeric order and passes the copied paths to a FilePagerAdapter. The gallery
 * opens at the page given by the "pos" intent extra. Page changes go through an item-change
 * listener, which posts message 1 to myHandler; the handler loads an interstitial and shows it
 * once it loads.
 */
package com.Obtafen.Day.a5Guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inapp.sdk.AdCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.FilePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

public class GalleryFileActivity extends Activity implements AdCallbackListener {

	private static final String MY_AD_BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String MY_AD_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	private GalleryViewPager mViewPager;
	private List<String> items;
	private String path;
	/**
	 * Counts the files copied so far and numbers the destination files, starting from 0.
	 */
	private int i = 0;

	@SuppressLint("HandlerLeak")
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				// Each message 1 sets a fresh listener and starts a new interstitial load on the
				// same InterstitialAd object.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(MY_AD_BANNER_UNIT_ID).build();
				mInterstitialAd.setAdListener(new AdListener() {

					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
					}

					@Override
					public void onAdLoaded() {
						// The ad shows as soon as it loads. A message sent before onCreate sets it
						// would find mInterstitialAd still null.
						mInterstitialAd.show();
						super.onAdLoaded();
					}

					@Override
					public void onAdOpened() {
						super.onAdOpened();
					}
				});
				mInterstitialAd.loadAd(adRequest);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		items = new ArrayList<String>();
		mAdView = findViewById(R.id.adView);
		try {
			String[] allFiles = getAssets().list("");
			List<Integer> counting = new ArrayList<Integer>();
			for (String file : allFiles) {
				// Asset names are expected to be an integer before the first dot, such as 12.jpg,
				// because that part is parsed with Integer.parseInt.
				if (file.matches(".+\\.jpg")) {
					String fileNameId = file.substring(0, file.indexOf("."));
					counting.add(Integer.parseInt(fileNameId));
				}
			}

			// The sort is on integers, so 2.jpg comes before 10.jpg; as strings, 10 would sort
			// first.
			Collections.sort(counting);
			for (Integer name : counting) {
				path = "/data/data/"
						+ getApplication().getPackageName() + "/files";
				// Destination names are numbered from 1 in sorted order, so the smallest-numbered
				// asset goes to a name ending in 1.jpg.
				path += (i + 1);
				path += ".jpg";
				File dest = new File(path);
				copy(getAssets().open(name.toString() + ".jpg"), dest);
				items.add(path);
				i++;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Show an interstitial on every third page
		BasePagerAdapter.OnItemChangeListener onItemChangeListener = new BasePagerAdapter.OnItemChangeListener() {
			@Override
			public void onItemChange(int currentPosition) {
				// The position is zero-based, so positions 2, 5 and 8 trigger the ad.
				if ((currentPosition + 1) % 3 == 0) {
					Message msg = new Message();
					msg.what = 1;
					myHandler.sendMessage(msg);
				}
			}
		};
		FilePagerAdapter adapter = new FilePagerAdapter(this, items);
		adapter.setOnItemChangeListener(onItemChangeListener);
		mViewPager = findViewById(R.id.viewer);
		// Keeps up to three pages on each side of the current one loaded.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(adapter);
		// With no "pos" extra, the gallery opens on the first image.
		int pos = getIntent().getIntExtra("pos", 0);
		mViewPager.setCurrentItem(pos);

		AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(MY_AD_BANNER_UNIT_ID).build();
		mAdView.loadAd(request);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(MY_AD_INTERSTITIAL_UNIT_ID);
	}

	/**
	 * Copies the stream in chunks of up to 1024 bytes until read returns -1 at the end of the
	 * stream. It closes both the input and the output.
	 */
	public void copy(InputStream in, File dst) throws IOException {
		OutputStream out = new FileOutputStream(dst);

		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	/**
	 * This and the other AdCallbackListener methods below are empty and exist only to satisfy the
	 * interface.
	 */
	@Override
	public void onVideoAdShowing() {
	}

	@Override
	public void onVideoAdFinished() {
	}

	@Override
	public void onSmartWallAdShowing() {
	}

	@Override
	public void onSmartWallAdClosed() {
	}

	@Override
	public void onSDKIntegrationError(String errorMessage) {
	}

	@Override
	public void onAdError(String errorMessage) {
	}

	@Override
	public void onAdCached(AdType adType) {
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

}

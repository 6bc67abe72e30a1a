/*
 * Tests that GalleryFileActivity copies its numbered asset pictures into files and pages them in
 * order. start must run first in each test, because it stores the pager that shownPicture reads.
 * Ads are checked by counting the log lines the ad stubs write.
 */
package com.Obtafen.Day.a5Guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

@RunWith(RobolectricTestRunner.class)
public class GalleryFileActivityTest {
	static final String FILES = "/data/data/com.Obtafen.Day.a5Guide/files";
	GalleryViewPager pager;

	GalleryFileActivity start(int pos) {
		// Makes the package data directory, where the copies are named files1.jpg and up, because
		// FILES is joined to the number with no separator.
		new File(FILES).getParentFile().mkdirs();
		GalleryFileActivity activity = Robolectric.buildActivity(GalleryFileActivity.class,
				new Intent().putExtra("pos", pos)).setup().get();
		pager = activity.findViewById(R.id.viewer);
		return activity;
	}

	String shownPicture() {
		for (int i = 0;; i++) {
			View page = pager.getChildAt(i);
			// The page whose left edge equals the scroll offset is the one in view. The loop has
			// no bound, so some page must match.
			if (page.getLeft() == pager.getScrollX()) {
				return shadowOf(((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap()).getCreatedFromPath();
			}
		}
	}

	@Test
	public void opensOnePagePerAssetInNumericOrder() throws Exception {
		GalleryFileActivity activity = start(0);
		assertEquals(3, pager.getAdapter().getCount());
		for (int n = 1; n <= 3; n++) {
			assertArrayEquals(activity.getAssets().open(n + ".jpg").readAllBytes(),
					Files.readAllBytes(new File(FILES + n + ".jpg").toPath()));
		}
		assertEquals(FILES + "1.jpg", shownPicture());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
	}

	@Test
	public void posExtraOpensThatPage() {
		start(1);
		assertEquals(FILES + "2.jpg", shownPicture());
	}

	@Test
	public void thirdPageRequestsAnInterstitial() {
		GalleryFileActivity activity = start(0);
		pager.setCurrentItem(1);
		assertFalse(activity.myHandler.hasMessages(1));
		// Without smooth scrolling the pager jumps at once, so the third page is in view and its
		// message is already queued.
		pager.setCurrentItem(2, false);
		assertEquals(FILES + "3.jpg", shownPicture());
		assertTrue(activity.myHandler.hasMessages(1));
		// Running the queued message makes the stub interstitial log once.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void failedCopyKeepsThePagesCopiedBefore() {
		File blocked = new File(FILES + "2.jpg");
		blocked.delete();
		// A directory at the second target path makes its copy fail.
		blocked.mkdirs();
		try {
			start(0);
			assertEquals(1, pager.getAdapter().getCount());
		} finally {
			blocked.delete();
		}
	}
}

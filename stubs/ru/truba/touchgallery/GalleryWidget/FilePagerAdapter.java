// Stand-in for the gallery library: each page shows the picture in the file at its path.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class FilePagerAdapter extends BasePagerAdapter {
	public FilePagerAdapter(Context context, List<String> resources) {
		super(context, resources);
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		ImageView view = new ImageView(mContext);
		view.setImageBitmap(BitmapFactory.decodeFile(mResources.get(position)));
		collection.addView(view);
		return view;
	}
}

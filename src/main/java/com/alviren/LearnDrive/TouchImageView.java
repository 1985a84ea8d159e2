package com.alviren.LearnDrive;

import android.content.Context;
import android.widget.ImageView;

/**
 * A page image; it leaves touches to MainActivity, which reads the swipe.
 */
public class TouchImageView extends ImageView {
	public TouchImageView(Context context) {
		super(context);
	}
}

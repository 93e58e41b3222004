/*
 * On click, passes the stored swatch's view id to ItemSelectListener.onFrameSelected.
 * FrameSwatchBuilder sets that id to a frame drawable resource id.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.ImageView;

class FrameSwatchClickListener implements View.OnClickListener {
	private final ImageView swatch;

	private final ItemSelectListener listener;

	FrameSwatchClickListener(final ItemSelectListener selectListener,
			final ImageView view) {
		listener = selectListener;
		swatch = view;
	}

	@Override
	public void onClick(final View view) {

		this.listener.onFrameSelected(this.swatch.getId());
	}

}

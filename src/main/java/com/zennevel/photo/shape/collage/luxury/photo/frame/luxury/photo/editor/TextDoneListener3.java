package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

class TextDoneListener3 implements View.OnClickListener
{
	TextDoneListener3(CollageEditorActivity4 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity4 owner;

	@Override
	public void onClick(View v)
	{
		// Empty text only shows a toast. The dialog stays open and no sticker is added.
		if(owner.textEditText.getText().toString().length()==0)
		{
        	Toast.makeText(owner,"Please Add Text", 0).show();
        	return;
        }
		
		owner.textEditText.setFocusableInTouchMode(false);
		owner.textEditText.setFocusable(false);
		owner.textEditText.clearFocus();
		owner.textKbButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTypefaceButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.color.colors2);
		CollageEditorActivity4.hideKeyboard(owner, owner.textEditText);
		owner.stickerView.setDrawMode(false);

		StickerItem textItem = new StickerItem(CollageEditorActivity4.captureView(owner.textEditText), owner.getResources());
		owner.stickerView.addItem(textItem);
		textItem.setSelected(false);
		textItem.setSticker(true);

		int[] viewSize = {owner.stickerView.getImage().getWidth(), owner.stickerView.getImage().getHeight()};
		owner.stickerView.placeSticker(owner, true, viewSize);
		owner.stickerView.invalidate();
		owner.textDialog.dismiss();
	}
}

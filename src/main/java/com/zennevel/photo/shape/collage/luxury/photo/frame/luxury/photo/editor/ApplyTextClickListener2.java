/*
 * Turns the text typed in the owner's text dialog into a sticker on the editor view when clicked.
 * Empty text shows a toast and stops. Otherwise it ends editing, resets the tool buttons, renders
 * the text field to a bitmap, adds and places that bitmap, then closes the dialog.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.view.View;
import android.widget.Toast;

class ApplyTextClickListener2 implements View.OnClickListener
{
	ApplyTextClickListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;

	@Override
	public void onClick(View v)
	{
		// An empty field returns early and leaves the dialog open, so no blank sticker is added.
		if(owner.textEditText.getText().toString().length()==0)
		{
        	Toast.makeText(owner,"Please Add Text", 0).show();
        	return;
        }
		
		// Editing is switched off and the keyboard hidden before the field is captured as a
		// bitmap.
		owner.textEditText.setFocusableInTouchMode(false);
		owner.textEditText.setFocusable(false);
		owner.textEditText.clearFocus();
		owner.textKeyboardButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textFontButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textColorButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textTexturesButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textAlignButton.setBackgroundResource(R.drawable.image_text_14);
		owner.textDoneButton.setBackgroundResource(R.color.colors2);
		CollageEditorActivity3.hideKeyboard(owner, owner.textEditText);
		owner.editorView.setDrawMode(false);

		StickerItem textItem = new StickerItem(CollageEditorActivity3.viewToBitmap(owner.textEditText), owner.getResources());
		owner.editorView.addItem(textItem);
		textItem.setSelected(false);
		textItem.setSticker(true);

		// The sticker is placed using the width and then the height of the editor's current image.
		int[] viewSize = {owner.editorView.getImage().getWidth(), owner.editorView.getImage().getHeight()};
		owner.editorView.placeSticker(owner, true, viewSize);
		owner.editorView.invalidate();
		owner.textDialog.dismiss();
	}
}

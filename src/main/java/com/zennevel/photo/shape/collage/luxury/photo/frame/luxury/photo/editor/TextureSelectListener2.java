package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The view id indexes textureIds, so it must be a valid tile position or indexing throws.
 */
class TextureSelectListener2 implements View.OnClickListener {

    // Reference to the host activity for blurOutline, maskFromDrawable, stickerView.
    final CollageEditActivity owner;

    TextureSelectListener2(CollageEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The image_text_4 tile opens a dialog starting at red instead of applying a texture.
        if (TextureIds2.textureIds[v.getId()] == R.drawable.image_text_4) {
            // Color-picker tile → open the color wheel dialog.
            new yuku.ambilwarna.AmbilWarnaDialog(this.owner, Color.RED, true,
                    new TextureColorPickerListener2(this)).show();
        } else {
            // Fixed texture tile → load and filter, then apply to canvas.
            this.owner.stickerView.setTexture(
                    this.owner.blurOutline(
                            this.owner.maskFromDrawable(
                                    TextureIds2.textureIds[v.getId()])));
        }
    }
}

/*
 * Reloads the owner's interstitial ad each time one is closed, by calling loadInterstitial on
 * CollageEditorActivity3 from onAdClosed.
 */
package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdCloseListener2 extends AdListener
{
	AdCloseListener2(CollageEditorActivity3 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity3 owner;
	
    @Override
    public void onAdClosed()
    {
    	owner.loadInterstitial();
    }
}

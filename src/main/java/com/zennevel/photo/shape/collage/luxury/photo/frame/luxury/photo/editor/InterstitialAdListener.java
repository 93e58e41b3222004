package com.zennevel.photo.shape.collage.luxury.photo.frame.luxury.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * When an ad closes, this asks the owner to load another interstitial.
 */
class InterstitialAdListener extends AdListener
{
	InterstitialAdListener(CollageEditorActivity4 owner)
	{
		this.owner = owner;
	}
	
	final CollageEditorActivity4 owner;
	
    @Override
    public void onAdClosed()
    {
    	owner.loadInterstitial();
    }
}

package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

/** Stand-in for the Unity Ads SDK: a banner that never loads an ad and stays an empty layout, of no
 * size. */
public class BannerView extends RelativeLayout {
  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
  }

  public void load() {}

  public interface IListener {
    void onBannerLoaded(BannerView bannerAdView);

    void onBannerShown(BannerView bannerAdView);

    void onBannerClick(BannerView bannerAdView);

    void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

    void onBannerLeftApplication(BannerView bannerAdView);
  }
}

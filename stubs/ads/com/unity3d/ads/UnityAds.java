package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Unity Ads SDK, which no registry serves: it never has an ad, so every load
 * answers onUnityAdsFailedToLoad and show is never reached.
 */
public final class UnityAds {
  public enum UnityAdsLoadError { NO_FILL }

  public enum UnityAdsShowError { NOT_READY }

  public enum UnityAdsShowCompletionState { COMPLETED }

  private UnityAds() {}

  public static void initialize(Context context, String gameId) {}

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad is available");
  }

  public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad is loaded");
  }
}

package com.greedygame.core.interstitial.general;

/** Stand-in for the GreedyGame SDK, which no registry serves: the app only names this type. */
public class GGInterstitialAd {}

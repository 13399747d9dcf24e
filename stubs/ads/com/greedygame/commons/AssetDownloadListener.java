package com.greedygame.commons;

/** Stand-in for the GreedyGame SDK, which no registry serves: the app only extends this type. */
public interface AssetDownloadListener {}

/*
 * Declares a marker subtype of AssetDownloadListener that adds no members.
 */
package com.greedygame.mystique2;

import com.greedygame.commons.AssetDownloadListener;

public interface MystiqueAssetDownloadListener extends AssetDownloadListener {}

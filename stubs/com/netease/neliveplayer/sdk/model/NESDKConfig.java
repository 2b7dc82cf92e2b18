// Stand-in for the NetEase live player SDK's NESDKConfig (com.netease.neliveplayer.sdk.model):
// the settings handed to NELivePlayer.init. The stand-in needs none.
package com.netease.neliveplayer.sdk.model;

public class NESDKConfig {
}

// Stand-in for the Baidu Mobads SDK: the listener of its AI agent page (the stand-in tells it nothing).
package com.baidu.mobads.sdk.api;

public interface IMobAIAgentListener {
}

// Stand-in for the Kuaishou ad agent: its native (self-rendered) ad.
package kuaishou.ads.agent.impl;

public class MsgNativeAgent extends KsAgent {
    @Override
    boolean isNative() {
        return true;
    }
}

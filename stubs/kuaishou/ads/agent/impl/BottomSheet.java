// Stand-in for the Kuaishou ad agent: its native template ad.
package kuaishou.ads.agent.impl;

public class BottomSheet extends KsAgent {
    @Override
    boolean isNative() {
        return true;
    }
}

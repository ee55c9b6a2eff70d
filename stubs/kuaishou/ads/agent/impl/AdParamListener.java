// Stand-in for the Kuaishou ad agent: its draw (in-feed video) ad.
package kuaishou.ads.agent.impl;

public class AdParamListener extends KsAgent {
    @Override
    boolean isNative() {
        return true;
    }
}

// Stand-in for the Kuaishou ad agent: its interstitial.
package kuaishou.ads.agent.impl;

public class AdEventReporter extends KsAgent {
}

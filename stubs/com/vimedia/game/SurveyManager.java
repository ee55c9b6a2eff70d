// Stand-in for the vimedia game SDK's SurveyManager (com.vimedia.game, not served by a registry): told whether
// the ad on a survey page was clicked. The SDK reports it to its server, which is not reached here.
package com.vimedia.game;

public class SurveyManager {
    private static final SurveyManager INSTANCE = new SurveyManager();

    public static SurveyManager getInstance() {
        return INSTANCE;
    }

    public void surveyAdClickExposure(boolean clicked) {
    }
}

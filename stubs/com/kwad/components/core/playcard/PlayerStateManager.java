// Stand-in for the Kuaishou ad SDK (not part of this source): the state of a reward ad's play card and task:
// the card shown, the app launch it asks for and the task countdown.
package com.kwad.components.core.playcard;

import com.kwad.components.core.dialog.state.DialogStatus;

public class PlayerStateManager {
    private static final PlayerStateManager INSTANCE = new PlayerStateManager();
    private int cardType;
    // 0 none, 1 waiting for the app's install, 2 installed, 3 back from the app
    private int launchStage;
    private boolean waitingReturn;
    private boolean taskCompleted;
    private int remainingTime;

    public static PlayerStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        cardType = 0;
        launchStage = 0;
        waitingReturn = false;
        taskCompleted = false;
        remainingTime = 0;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isEnabled() {
        return cardType > 0;
    }

    public int getLaunchStage() {
        return launchStage;
    }

    public void setLaunchStage(int launchStage) {
        this.launchStage = launchStage;
    }

    public boolean isLaunchPending() {
        return launchStage != 0;
    }

    public boolean isLaunchSuccess() {
        return launchStage == 2;
    }

    public boolean isWaitingReturn() {
        return waitingReturn;
    }

    public void setWaitingReturn(boolean waitingReturn) {
        this.waitingReturn = waitingReturn;
    }

    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    public void updateRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    // the task countdown waits while an SDK dialog covers the page
    public boolean isCountdownPaused() {
        return DialogStatus.isShowing();
    }
}

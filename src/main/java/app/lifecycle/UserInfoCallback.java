/*
 * Callback used by UserInfoRefreshTask when index is 0. It fills a string map from the module
 * state and reports it through SocialResultBridge.onUserInfoResult under the task's agent type.
 */
package app.lifecycle;

import com.itoc.SocialResultBridge;

import java.util.HashMap;

public class UserInfoCallback implements ResultCallback {

	public final UserInfoRefreshTask task;

	public UserInfoCallback(UserInfoRefreshTask userInfoRefreshTask) {
		this.task = userInfoRefreshTask;
	}

	@Override
	public void onModuleInfo(ModuleState loginInfo) {
		HashMap<String, String> map = new HashMap<String, String>();
		loginInfo.fillInfo(map);
		SocialResultBridge.onUserInfoResult(task.agentType, map);
	}

}

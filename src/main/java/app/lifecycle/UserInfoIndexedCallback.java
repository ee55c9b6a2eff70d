/*
 * Callback used by UserInfoRefreshTask when index is not zero. Like UserInfoCallback, it fills a
 * map from the received state and reports it as a user info result for the task's agent type.
 */
package app.lifecycle;

import com.itoc.SocialResultBridge;

import java.util.HashMap;

public class UserInfoIndexedCallback implements ResultCallback {
	public final UserInfoRefreshTask task;

	public UserInfoIndexedCallback(UserInfoRefreshTask userInfoRefreshTask) {
		this.task = userInfoRefreshTask;
	}

	@Override
	public void onModuleInfo(ModuleState profile) {
		HashMap<String, String> map = new HashMap<String, String>();
		profile.fillInfo(map);
		SocialResultBridge.onUserInfoResult(task.agentType, map);
	}
}

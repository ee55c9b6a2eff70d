/*
 * Callback for LoginTask. It turns the module state it receives into a string map and forwards
 * that map through SocialResultBridge as a login result for the task's agent type.
 */
package app.lifecycle;

import com.itoc.SocialResultBridge;

import java.util.HashMap;

public class LoginTaskCallback implements ResultCallback {

	public final LoginTask loginTask;

	public LoginTaskCallback(LoginTask loginTask) {
		this.loginTask = loginTask;
	}

	@Override
	public void onModuleInfo(ModuleState loginInfo) {
		HashMap<String, String> map = new HashMap<String, String>();
		loginInfo.fillInfo(map);
		SocialResultBridge.onLoginResult(loginTask.agentType, map);
	}
}

/*
 * Handles the result of an agent action started by AgentActionTask. It copies the module state
 * into a string map and reports it through SocialResultBridge as a login result for the task's
 * agent type.
 */
package app.lifecycle;

import com.itoc.SocialResultBridge;

import java.util.HashMap;

public class AgentActionCallback implements ResultCallback{

	public final AgentActionTask task;
	
	public AgentActionCallback(AgentActionTask t){
		task = t;
	}
	

	@Override
	public void onModuleInfo(ModuleState auth) {
		HashMap<String, String> map = new HashMap<String, String>();
		auth.fillInfo(map);
		SocialResultBridge.onLoginResult(task.agentType, map);
	}
}

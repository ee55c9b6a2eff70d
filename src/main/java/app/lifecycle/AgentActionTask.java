/*
 * Runnable posted by SocialAgentManager.login(type, saveType). When it runs, it looks up the
 * module for agentType and asks it to perform the stored action, which answers through
 * AgentActionCallback; nothing happens if no module has that type.
 */
package app.lifecycle;

public class AgentActionTask implements Runnable{
	
	public final int agentType;
	public final int action;
	
	public AgentActionTask(SocialAgentManager outerObj, int type, int saveType){
		this.agentType = type;
		this.action = saveType;
	}
	
	@Override
	public void run() {
		ModuleBase module = SocialAgentManager.getInstance().getAgent(agentType);
		if(module != null){
			module.requestAction(new AgentActionCallback(this), action);
		}
	}
}

/*
 * Runnable posted by SocialAgentManager.login(type). It asks the matching module for its info and
 * reports through LoginTaskCallback; nothing happens if no module has that type.
 */
package app.lifecycle;

public class LoginTask implements Runnable {

	public final int agentType;

	public LoginTask(SocialAgentManager manager, int agentType) {
		this.agentType = agentType;
	}

	@Override
	public void run() {
		ModuleBase module = SocialAgentManager.getInstance().getAgent(agentType);
		if (module != null) {
			module.onModuleInfoReady(new LoginTaskCallback(this));
		}
	}

}

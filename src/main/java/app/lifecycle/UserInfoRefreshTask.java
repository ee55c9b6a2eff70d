/*
 * Runnable posted by SocialAgentManager.updateUserInfo(type, idx). It finds the module for
 * agentType and does nothing if there is none. With index 0 it calls onModuleAction with a
 * UserInfoCallback; with any other index it calls onIndexed with a UserInfoIndexedCallback.
 */
package app.lifecycle;

public class UserInfoRefreshTask implements Runnable {

	public final int agentType;
	public final int index;

	public UserInfoRefreshTask(SocialAgentManager outerObj, int type,
			int agentIdx) {
		this.agentType = type;
		this.index = agentIdx;
	}

	@Override
	public void run() {
		ModuleBase module = SocialAgentManager.getInstance().getAgent(agentType);
		if (module != null) {
			if (index == 0) {
				module.onModuleAction(new UserInfoCallback(this));
			} else {
				module.onIndexed(index, new UserInfoIndexedCallback(this));
			}
		}
	}
}

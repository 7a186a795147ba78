/*
 * Base of the user-control architectures: an fsm whose states are panels, plus a per-agent flag
 * saying whether the user drives the agent. init opens the user_init panels, stepPanel advances
 * the panel fsm only for user-controlled agents, and runReflexes runs every other child, so each
 * subclass decides how the two combine.
 */
package gama.extension.architectures.user;

import gama.api.runtime.*;
import gama.extension.architectures.fsm.FsmArchitecture;
import java.util.*;

public abstract class UserControlArchitecture extends FsmArchitecture {
	private final Map<IAgent, Boolean> userControlled = new HashMap<>();

	public Boolean isUserControlled(IAgent agent) {
		// Agents whose flag was never set count as user-controlled.
		return userControlled.getOrDefault(agent, true);
	}

	public void setUserControlled(IAgent agent, Boolean value) {
		userControlled.put(agent, value);
	}

	@Override
	public void init(IScope scope) {
		children.stream().filter(UserInitPanelStatement.class::isInstance).forEach(init -> init.executeOn(scope));
	}

	void stepPanel(IScope scope) {
		if (isUserControlled(scope.getAgent())) {
			super.executeOn(scope);
		}
	}

	void runReflexes(IScope scope) {
		// UserInitPanelStatement is a UserPanelStatement, so init panels are skipped here too.
		children.stream().filter(child -> !(child instanceof UserPanelStatement))
				.forEach(reflex -> reflex.executeOn(scope));
	}
}

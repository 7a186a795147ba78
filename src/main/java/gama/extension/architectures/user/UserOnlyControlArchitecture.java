/*
 * Each step either advances the panel fsm, while the user controls the agent, or runs the
 * reflexes, never both.
 */
package gama.extension.architectures.user;

import gama.api.runtime.IScope;

public class UserOnlyControlArchitecture extends UserControlArchitecture {

	@Override
	public void executeOn(IScope scope) {
		if (isUserControlled(scope.getAgent())) {
			super.executeOn(scope);
		} else {
			runReflexes(scope);
		}
	}
}

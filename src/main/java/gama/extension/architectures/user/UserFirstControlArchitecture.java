/*
 * Each step advances the panel fsm first, then runs the reflexes.
 */
package gama.extension.architectures.user;

import gama.api.runtime.IScope;

public class UserFirstControlArchitecture extends UserControlArchitecture {

	@Override
	public void executeOn(IScope scope) {
		stepPanel(scope);
		runReflexes(scope);
	}
}

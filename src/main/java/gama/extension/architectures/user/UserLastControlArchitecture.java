/*
 * Each step runs the reflexes first, then advances the panel fsm.
 */
package gama.extension.architectures.user;

import gama.api.runtime.IScope;

public class UserLastControlArchitecture extends UserControlArchitecture {

	@Override
	public void executeOn(IScope scope) {
		runReflexes(scope);
		stepPanel(scope);
	}
}

/*
 * An fsm state whose body opens a user control panel through the scope instead of running its
 * statements; its enter, exit and transition blocks work as in any state.
 */
package gama.extension.architectures.user;

import gama.api.runtime.*;
import gama.extension.architectures.fsm.FsmStateStatement;

public class UserPanelStatement extends FsmStateStatement {

	public UserPanelStatement(IDescription description) {
		super(description);
	}

	@Override
	public void executeOn(IScope scope) {
		scope.openUserControlPanel(this);
	}
}

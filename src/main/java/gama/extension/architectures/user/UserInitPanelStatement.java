/*
 * A panel opened by the architecture's init; like any panel, it is also an fsm state.
 */
package gama.extension.architectures.user;

import gama.api.runtime.IDescription;

public class UserInitPanelStatement extends UserPanelStatement {

	public UserInitPanelStatement(IDescription description) {
		super(description);
	}
}

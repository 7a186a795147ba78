/*
 * Marks a block that its state runs just before a transition fires.
 */
package gama.extension.architectures.fsm;

import gama.api.runtime.*;

public class FsmExitStatement extends AbstractStatement {

	public FsmExitStatement(IDescription description) {
		super(description);
	}
}

/*
 * Marks a block that its state runs on the first step after arriving.
 */
package gama.extension.architectures.fsm;

import gama.api.runtime.*;

public class FsmEnterStatement extends AbstractStatement {

	public FsmEnterStatement(IDescription description) {
		super(description);
	}
}

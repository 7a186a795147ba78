/*
 * A transition whose body runs when it fires; its state reads the when and to facets.
 */
package gama.extension.architectures.fsm;

import gama.api.runtime.*;

public class FsmTransitionStatement extends AbstractStatement {

	public FsmTransitionStatement(IDescription description) {
		super(description);
	}
}

/*
 * A state of the fsm architecture. Its children are split into enter, exit and transition blocks
 * plus a plain body, and step runs them in that order for one agent. Only the body is passed to
 * the superclass, so executeOn runs just the body statements.
 */
package gama.extension.architectures.fsm;

import gama.api.runtime.*;
import java.util.*;

public class FsmStateStatement extends AbstractStatement {
	private final List<AbstractStatement> enter = new ArrayList<>(), exit = new ArrayList<>(),
			transitions = new ArrayList<>();

	public FsmStateStatement(IDescription description) {
		super(description);
	}

	/**
	 * Returns the facet's Boolean value, or absent when the facet is not declared. So a transition
	 * without when always fires, and a state without initial or final counts as false.
	 */
	static boolean holds(AbstractStatement statement, String facet, IScope scope, boolean absent) {
		IExpression condition = statement.getFacet(facet);
		return condition == null ? absent : (Boolean) condition.value(scope);
	}

	@Override
	public void setChildren(List<AbstractStatement> children) {
		List<AbstractStatement> body = new ArrayList<>();
		// Declaration order is kept inside each group.
		for (AbstractStatement child : children) {
			(child instanceof FsmEnterStatement ? enter : child instanceof FsmExitStatement ? exit
					: child instanceof FsmTransitionStatement ? transitions : body).add(child);
		}
		super.setChildren(body);
	}

	/** Returns the name of the state the agent moves to, or null. */
	String step(IScope scope, boolean arrived) {
		if (arrived) {
			enter.forEach(block -> block.executeOn(scope));
		}
		executeOn(scope);
		for (AbstractStatement transition : transitions) {
			// A final state never leaves: its enter blocks and body still run, but no transition
			// fires. Otherwise the first transition in declaration order whose condition holds
			// wins. The exit blocks run before the transition's own body, and the target name is
			// read last.
			if (!holds(this, "final", null, false) && holds(transition, "when", scope, true)) {
				exit.forEach(block -> block.executeOn(scope));
				transition.executeOn(scope);
				return (String) transition.getFacet("to").value(scope);
			}
		}
		return null;
	}
}

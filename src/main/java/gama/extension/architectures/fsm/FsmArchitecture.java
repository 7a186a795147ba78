/*
 * Runs a finite-state machine for each agent. setChildren indexes the declared states by name, and
 * each executeOn call steps the agent's current state and stores the name that step returns. All
 * agents share the state table. Each agent has its own current state, which defaults to the
 * initial one, and a settled flag that makes a state's enter blocks run only on the first step
 * after arriving.
 */
package gama.extension.architectures.fsm;

import gama.api.runtime.*;
import gama.api.types.list.IList;
import java.util.*;

public class FsmArchitecture extends AbstractArchitecture {
	private final Map<String, FsmStateStatement> states = new LinkedHashMap<>();
	private final Map<IAgent, String> current = new HashMap<>();
	/**
	 * Holds the agents that have already run the enter blocks of their current state.
	 */
	private final Set<IAgent> settled = new HashSet<>();
	private String initialState;

	@Override
	public void setChildren(List<AbstractStatement> children) {
		super.setChildren(children);
		for (AbstractStatement child : children) {
			if (child instanceof FsmStateStatement state) {
				states.put(state.getName(), state);
				// The facet is evaluated with no scope, and when several states are marked initial
				// the last declared one wins.
				if (FsmStateStatement.holds(state, "initial", null, false)) {
					initialState = state.getName();
				}
			}
		}
	}

	@Override
	public void executeOn(IScope scope) {
		IAgent agent = scope.getAgent();
		// settled.add is true only on the agent's first step since arriving, and that value makes
		// step run the enter blocks.
		setStateName(agent, states.get(getStateName(agent)).step(scope, settled.add(agent)));
	}

	public String getStateName(IAgent agent) {
		return current.getOrDefault(agent, initialState);
	}

	public void setStateName(IAgent agent, String name) {
		// A null name, which step returns when no transition fires, is ignored, and so is an
		// undeclared name. Any declared name, even the current one, clears settled so the enter
		// blocks run again.
		if (states.containsKey(name)) {
			current.put(agent, name);
			settled.remove(agent);
		}
	}

	/**
	 * Lists every declared state in declaration order, whatever the agent.
	 */
	public IList<String> getStateNames(IAgent agent) {
		IList<String> names = new IList<>();
		names.addAll(states.keySet());
		return names;
	}

	public void setStateNames(IAgent agent, IList<?> names) {}
}

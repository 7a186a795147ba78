/*
 * Registers the architecture extension with the GAML runtime: statement keywords, agent variables
 * and architecture skills, each tied to its implementing class. initialize runs three registration
 * passes through inherited helpers, in the order symbols, variables, skills. Statement symbols get
 * a constructor lambda that builds the statement from its description. Variable accessors get the
 * agent's architecture object as support, and per-agent values such as the current FSM state or
 * the user-control flag are read and written through it. Several symbols carry lists of other
 * keywords, such as fsm for state and the three task names for task, and those names match the
 * skills registered in the last pass.
 */
package gaml.additions.architectures;

import gama.api.additions.AbstractGamlAdditions;
import gama.api.compilation.artefacts.IArtefact;
import gama.api.types.list.IList;
import gama.extension.architectures.fsm.FsmArchitecture;
import gama.extension.architectures.fsm.FsmEnterStatement;
import gama.extension.architectures.fsm.FsmExitStatement;
import gama.extension.architectures.fsm.FsmStateStatement;
import gama.extension.architectures.fsm.FsmTransitionStatement;
import gama.extension.architectures.rules.RuleBasedArchitecture;
import gama.extension.architectures.rules.RuleStatement;
import gama.extension.architectures.tasks.ProbabilisticTasksArchitecture;
import gama.extension.architectures.tasks.SortedTasksArchitecture;
import gama.extension.architectures.tasks.WeightedTaskStatement;
import gama.extension.architectures.tasks.WeightedTasksArchitecture;
import gama.extension.architectures.user.UserControlArchitecture;
import gama.extension.architectures.user.UserFirstControlArchitecture;
import gama.extension.architectures.user.UserInitPanelStatement;
import gama.extension.architectures.user.UserLastControlArchitecture;
import gama.extension.architectures.user.UserOnlyControlArchitecture;
import gama.extension.architectures.user.UserPanelStatement;

public class GamlAdditions extends AbstractGamlAdditions {

	@Override
	public void initialize() throws SecurityException, NoSuchMethodException {

		initializeSymbol();
		initializeVars();
		initializeSkill();
	}

	/**
	 * Each _symbol call pairs a keyword with its statement class and a lambda that builds it from
	 * a description. The facet array lists the attributes the statement accepts, and the string
	 * after it (name or when) is one of those facet names. The numeric codes and T/F flags are
	 * passed to the inherited helper unchanged.
	 */
	public void initializeSymbol() {

		/** enter **/
		_symbol(S("enter"), FsmEnterStatement.class, 11, F, F, F, F, F, T, T, F, S("state"), AI, null, null,
				(desc) -> new FsmEnterStatement(desc));

		/** exit **/
		_symbol(S("exit"), FsmExitStatement.class, 11, F, F, F, F, F, T, T, F, S("state"), AI, null, null,
				(desc) -> new FsmExitStatement(desc));

		/** state **/
		_symbol(S("state"), FsmStateStatement.class, 3, F, F, F, F, T, T, F, T, S("fsm"), I(0, 13, 1),
				P(new IArtefact.Facet[] { _facet("initial", I(3), 0, 0, AS, T, F, F, F, AS, AS, AS),
						_facet("final", I(3), 0, 0, AS, T, F, F, F, AS, AS, AS),
						_facet("name", I(-201), 0, 0, AS, F, F, F, F, AS, AS, AS) }),
				"name", (desc) -> new FsmStateStatement(desc));

		/** transition **/
		_symbol(S("transition"), FsmTransitionStatement.class, 11, F, F, F, F, T, T, F, F, AS, I(11, 3),
				P(new IArtefact.Facet[] { _facet("when", I(3), 0, 0, AS, T, F, F, F, AS, AS, AS),
						_facet("to", I(-201), 0, 0, AS, F, F, F, F, AS, AS, AS) }),
				"when", (desc) -> new FsmTransitionStatement(desc));

		/** do_rule **/
		_symbol(S("do_rule"), RuleStatement.class, 3, F, F, F, F, T, T, F, T, S("rules"), I(0, 13, 1),
				P(new IArtefact.Facet[] { _facet("when", I(3), 0, 0, AS, F, F, F, F, AS, AS, AS),
						_facet("priority", I(2), 0, 0, AS, T, F, F, F, AS, AS, AS),
						_facet("name", I(-201), 0, 0, AS, F, F, F, F, AS, AS, AS) }),
				"name", (desc) -> new RuleStatement(desc));

		/** task **/
		_symbol(S("task"), WeightedTaskStatement.class, 3, F, F, F, F, T, T, F, F,
				S("weighted_tasks", "sorted_tasks", "probabilistic_tasks"), I(0, 13, 1),
				P(new IArtefact.Facet[] { _facet("weight", I(2), 0, 0, AS, F, F, F, F, AS, AS, AS),
						_facet("name", I(-201), 0, 0, AS, F, F, F, F, AS, AS, AS) }),
				"name", (desc) -> new WeightedTaskStatement(desc));

		/** user_init **/
		_symbol(S("user_init"), UserInitPanelStatement.class, 3, F, F, F, F, T, T, F, F, AS, I(0, 13, 1),
				P(new IArtefact.Facet[] { _facet("initial", I(3), 0, 0, AS, T, F, F, F, AS, AS, AS),
						_facet("name", I(-201), 0, 0, AS, F, F, F, F, AS, AS, AS) }),
				"name", (desc) -> new UserInitPanelStatement(desc));

		/** user_panel **/
		_symbol(S("user_panel"), UserPanelStatement.class, 3, F, F, F, F, T, T, F, F,
				S("fsm", "user_first", "user_last", "user_init", "user_only"), I(0, 13, 1),
				P(new IArtefact.Facet[] { _facet("initial", I(3), 0, 0, AS, T, F, F, F, AS, AS, AS),
						_facet("name", I(-201), 0, 0, AS, F, F, F, F, AS, AS, AS) }),
				"name", (desc) -> new UserPanelStatement(desc));

	}

	/**
	 * Each _var call attaches an agent variable to an architecture class, with a getter, an
	 * initializer (null for state and user_controlled) and a setter. Every accessor receives the
	 * agent and its architecture object, so the value lives per agent inside the architecture.
	 */
	public void initializeVars() {
		/**
		 * state , gama.extension.architectures.fsm.FsmArchitecture
		 **/
		_var(FsmArchitecture.class, desc(4, S("type", "4", "name", "state")), (scope, agent, support, def) -> {
			// When no architecture object is supplied, the getter yields null instead of failing;
			// otherwise the architecture looks up this agent's current state name.
			return support == null ? null : ((FsmArchitecture) support).getStateName(agent);
		}, null, (scope, agent, support, v) -> {

			// Writes are dropped when support is null. The value is cast to String, so a
			// non-string value throws ClassCastException here.
			if (support != null) {
				((FsmArchitecture) support).setStateName(agent, (String) v);
			}
			// The setter's return value carries nothing, so null is returned.
			return null;
		});

		/** states , gama.extension.architectures.fsm.FsmArchitecture **/
		_var(FsmArchitecture.class, desc(5, S("type", "5", "name", "states", "const", "true")),
				(scope, agent, support, def) -> {
					// Although states is flagged const, both the getter and the initializer read
					// the names live from the architecture.
					return support == null ? null : ((FsmArchitecture) support).getStateNames(agent);
				}, (scope, agent, support, def) -> {
					// The initializer mirrors the getter, so the starting value is whatever the
					// architecture already holds for the agent.
					return support == null ? null : ((FsmArchitecture) support).getStateNames(agent);
				}, (scope, agent, support, v) -> {

					// The raw IList cast accepts any list; its element types are not checked here.
					if (support != null) {
						((FsmArchitecture) support).setStateNames(agent, (IList) v);
					}
					return null;
				});

		/** user_controlled , gama.extension.architectures.user.UserControlArchitecture **/
		_var(UserControlArchitecture.class,
				desc(3, S("type", "3", "name", "user_controlled", "init", "true")),
				(scope, agent, support, def) -> {
					// Unlike the state getters, a missing architecture yields false rather than
					// null, keeping the result a plain boolean.
					return support == null ? false
							: ((UserControlArchitecture) support).isUserControlled(agent);
				}, null, (scope, agent, support, v) -> {

					// A non-Boolean value fails with ClassCastException at this cast.
					if (support != null) {
						((UserControlArchitecture) support).setUserControlled(agent, (Boolean) v);
					}
					return null;
				});
	}

	/**
	 * Each _skill call binds a keyword to its architecture class. These are the names that the
	 * symbol pass lists for state, do_rule, task and user_panel.
	 */
	public void initializeSkill() {
		/**
		 * fsm , gama.extension.architectures.fsm.FsmArchitecture
		 **/
		_skill("fsm", FsmArchitecture.class, AS);

		/**
		 * rules , gama.extension.architectures.rules.RuleBasedArchitecture
		 **/
		_skill("rules", RuleBasedArchitecture.class, AS);

		/**
		 * probabilistic_tasks ,
		 * gama.extension.architectures.tasks.ProbabilisticTasksArchitecture
		 **/
		_skill("probabilistic_tasks", ProbabilisticTasksArchitecture.class, AS);

		/**
		 * sorted_tasks , gama.extension.architectures.tasks.SortedTasksArchitecture
		 **/
		_skill("sorted_tasks", SortedTasksArchitecture.class, AS);

		/**
		 * weighted_tasks ,
		 * gama.extension.architectures.tasks.WeightedTasksArchitecture
		 **/
		_skill("weighted_tasks", WeightedTasksArchitecture.class, AS);

		/**
		 * user_first ,
		 * gama.extension.architectures.user.UserFirstControlArchitecture
		 **/
		_skill("user_first", UserFirstControlArchitecture.class, AS);

		/**
		 * user_last ,
		 * gama.extension.architectures.user.UserLastControlArchitecture
		 **/
		_skill("user_last", UserLastControlArchitecture.class, AS);

		/**
		 * user_only ,
		 * gama.extension.architectures.user.UserOnlyControlArchitecture
		 **/
		_skill("user_only", UserOnlyControlArchitecture.class, AS);

	}
}

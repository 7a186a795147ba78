/*
 * Exercises each architecture by building it from descriptions, running init and then steps with
 * the test itself as the scope of one agent, and checking the words the behaviours append to a
 * shared log. The log is not cleared between runs within one test, so each assertion reads the
 * output of every earlier run as well. JUnit creates a fresh instance for each test method, so
 * tests do not share a log.
 */
package gama.extension.architectures;

import static gama.api.additions.AbstractGamlAdditions.*;
import static gama.api.runtime.IDescription.of;
import static org.junit.Assert.assertEquals;

import gama.api.runtime.*;
import java.util.*;
import org.junit.Test;

public class ArchitecturesTest implements IScope {
	List<String> log = new ArrayList<>();
	IAgent agent = () -> "a";
	AbstractArchitecture architecture;

	public IAgent getAgent() {
		return agent;
	}

	public void openUserControlPanel(AbstractStatement panel) {
		log.add(panel.getName());
	}

	IDescription say(String word) {
		return of("do", "action", (IExpression) s -> log.add(word));
	}

	String run(String skill, IDescription... behaviours) throws Exception {
		new gaml.additions.architectures.GamlAdditions().initialize();
		architecture = control(skill, behaviours);
		architecture.init(this);
		return step();
	}

	String step() {
		architecture.executeOn(this);
		return String.join(" ", log);
	}

	@Test
	public void fsm() throws Exception {
		run("fsm", of("state", "name", "a", "initial", true, of("enter", say("in")), say("a"), of("exit", say("out")),
				of("transition", "to", "b", "when", (IExpression) s -> log.size() > 1, say("go"))),
				of("state", "name", "b", "final", true, of("enter", say("b")), of("transition", "to", "a")));
		set(this, architecture, "state", "c");
		// The first run already stepped through state a: enter logs in, the body logs a, and with
		// two entries logged the transition fires after exit logs out, running go. Setting the
		// undeclared state c is ignored, so this step enters final state b and logs b, and the
		// next step adds nothing.
		step();
		assertEquals("in a out go b", step());
		assertEquals("b", get(this, architecture, "state"));
		assertEquals(null, get(this, control("rules"), "state"));
	}

	@Test
	public void rules() throws Exception {
		// The priority-2 rule logs h first. The two priority-0 rules keep declaration order, so o
		// is skipped and l, whose condition needs h, runs in the same step.
		assertEquals("h l", run("rules", of("do_rule", "when", false, say("o")),
				of("do_rule", "when", (IExpression) s -> log.contains("h"), say("l")),
				of("do_rule", "when", true, "priority", 2, say("h"))));
	}

	@Test
	public void tasks() throws Exception {
		double[] weights = { 1, 1 };
		IDescription[] tasks = { of("task", "weight", (IExpression) s -> weights[0], say("a")),
				of("task", "weight", (IExpression) s -> weights[1], say("b")) };
		run("weighted_tasks", tasks);
		weights[0] = 0;
		run("sorted_tasks", tasks);
		run("probabilistic_tasks", tasks);
		weights[1] = 0;
		// weighted_tasks ran the first of two equal weights, a; sorted_tasks ran b then a;
		// probabilistic_tasks could only pick b, the sole nonzero weight. With both weights now
		// zero the draw is 0 and no task runs, so the log is unchanged.
		assertEquals("a b a b", step());
	}

	@Test
	public void userControls() throws Exception {
		IDescription[] behaviours = { of("user_init", "name", "i"), say("r"),
				of("user_panel", "name", "a", "initial", true) };
		run("user_first", behaviours);
		run("user_last", behaviours);
		run("user_only", behaviours);
		set(this, architecture, "user_controlled", false);
		// Each run opens init panel i during init. Then user_first logs panel a before reflex r,
		// user_last logs them the other way round, and user_only logs only a. Once user control is
		// off, this step runs just r.
		assertEquals("i a r i r a i a r", step());
	}
}

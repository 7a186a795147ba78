// Stand-in for the GAML runtime running one fsm agent for a few steps.
package example;

import static gama.api.additions.AbstractGamlAdditions.*;
import static gama.api.runtime.IDescription.of;

import gama.api.runtime.*;

public class FsmExample {

	public static void main(String[] args) throws Exception {
		new gaml.additions.architectures.GamlAdditions().initialize();
		IAgent agent = () -> "walker";
		IScope scope = () -> agent;
		var fsm = control("fsm", of("state", "name", "rest", "initial", true,
				of("transition", "to", "walk")), of("state", "name", "walk", of("transition", "to", "rest")));
		for (int step = 1; step <= 5; step++) {
			fsm.executeOn(scope);
			System.out.println("step " + step + ": " + get(scope, fsm, "state"));
		}
	}
}

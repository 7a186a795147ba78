// Stand-in for the GAML runtime's IScope.
package gama.api.runtime;

import java.util.Random;

public interface IScope {
	Random RANDOM = new Random();

	IAgent getAgent();

	default Random getRandom() {
		return RANDOM;
	}

	default void openUserControlPanel(AbstractStatement panel) {
		System.out.println(getAgent().getName() + " opens panel " + panel.getName());
	}
}

/*
 * Runs only the heaviest weighted task each step; children that are not weighted tasks are
 * ignored.
 */
package gama.extension.architectures.tasks;

import gama.api.runtime.*;
import java.util.*;

public class WeightedTasksArchitecture extends AbstractArchitecture {

	List<WeightedTaskStatement> sortedTasks(IScope scope) {
		// Sorting on the negated weight gives descending order. Because the sort is stable, equal
		// weights keep declaration order. The weight expressions are re-evaluated on every call.
		return children.stream().filter(WeightedTaskStatement.class::isInstance).map(WeightedTaskStatement.class::cast)
				.sorted(Comparator.comparingDouble(task -> -task.getWeight(scope))).toList();
	}

	@Override
	public void executeOn(IScope scope) {
		sortedTasks(scope).stream().findFirst().ifPresent(task -> task.executeOn(scope));
	}
}

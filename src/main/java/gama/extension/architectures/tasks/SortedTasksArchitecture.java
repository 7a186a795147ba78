/*
 * Runs every weighted task each step, heaviest first; tasks with equal weights keep declaration
 * order.
 */
package gama.extension.architectures.tasks;

import gama.api.runtime.IScope;

public class SortedTasksArchitecture extends WeightedTasksArchitecture {

	@Override
	public void executeOn(IScope scope) {
		sortedTasks(scope).forEach(task -> task.executeOn(scope));
	}
}

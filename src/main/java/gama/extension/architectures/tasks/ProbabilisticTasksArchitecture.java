/*
 * Each step runs at most one task, chosen with a probability proportional to its weight.
 */
package gama.extension.architectures.tasks;

import gama.api.runtime.IScope;
import java.util.List;

public class ProbabilisticTasksArchitecture extends WeightedTasksArchitecture {

	@Override
	public void executeOn(IScope scope) {
		List<WeightedTaskStatement> tasks = sortedTasks(scope);
		// draw lies in [0, total), and subtracting the weights in descending order picks the task
		// whose share covers it. With weights 3 and 1 and a random 0.8, draw is 3.2: 3.2-3 leaves
		// 0.2 and the loop goes on, then 0.2-1 is negative, so the second task runs. A zero-weight
		// task is never chosen, and if every weight is zero nothing runs.
		double draw = tasks.stream().mapToDouble(task -> task.getWeight(scope)).sum() * scope.getRandom().nextDouble();
		for (WeightedTaskStatement task : tasks) {
			if ((draw -= task.getWeight(scope)) < 0) {
				task.executeOn(scope);
				return;
			}
		}
	}
}

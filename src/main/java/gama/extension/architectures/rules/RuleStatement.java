/*
 * A task whose weight is its priority facet, or 0 when that facet is absent, and whose body runs
 * only when its when facet is true.
 */
package gama.extension.architectures.rules;

import gama.api.runtime.*;
import gama.extension.architectures.tasks.WeightedTaskStatement;

public class RuleStatement extends WeightedTaskStatement {

	public RuleStatement(IDescription description) {
		super(description);
	}

	@Override
	public double getWeight(IScope scope) {
		IExpression priority = getFacet("priority");
		return priority == null ? 0 : ((Number) priority.value(scope)).doubleValue();
	}

	@Override
	public void executeOn(IScope scope) {
		// The when facet is required and must evaluate to a Boolean.
		if ((Boolean) getFacet("when").value(scope)) {
			super.executeOn(scope);
		}
	}
}

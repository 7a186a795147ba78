/*
 * A task whose body runs as plain statements and whose weight comes from its required weight
 * facet, which must be a number.
 */
package gama.extension.architectures.tasks;

import gama.api.runtime.*;

public class WeightedTaskStatement extends AbstractStatement {

	public WeightedTaskStatement(IDescription description) {
		super(description);
	}

	public double getWeight(IScope scope) {
		return ((Number) getFacet("weight").value(scope)).doubleValue();
	}
}

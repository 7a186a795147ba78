// Stand-in for the GAML runtime's AbstractStatement.
package gama.api.runtime;

import java.util.List;

public abstract class AbstractStatement {
	private final IDescription description;
	protected List<AbstractStatement> children = List.of();

	protected AbstractStatement(IDescription description) {
		this.description = description;
	}

	public IExpression getFacet(String name) {
		return description.facets().get(name);
	}

	public String getName() {
		return (String) getFacet("name").value(null);
	}

	public void setChildren(List<AbstractStatement> children) {
		this.children = children;
	}

	public void executeOn(IScope scope) {
		children.forEach(child -> child.executeOn(scope));
	}
}

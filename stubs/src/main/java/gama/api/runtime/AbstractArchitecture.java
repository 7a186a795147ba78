// Stand-in for the GAML runtime's AbstractArchitecture.
package gama.api.runtime;

public abstract class AbstractArchitecture extends AbstractStatement {

	protected AbstractArchitecture() {
		super(null);
	}

	public void init(IScope scope) {}
}

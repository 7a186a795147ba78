// Stand-in for the GAML runtime's IExpression.
package gama.api.runtime;

public interface IExpression {
	Object value(IScope scope);
}

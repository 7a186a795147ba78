// Stand-in for the GAML runtime's IAgent.
package gama.api.runtime;

public interface IAgent {
	String getName();
}

// Stand-in for the GAML runtime's IArtefact.
package gama.api.compilation.artefacts;

public interface IArtefact {
	record Facet() {}
}

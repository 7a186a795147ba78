// Stand-in for the GAML runtime's AbstractGamlAdditions and its runtime calls.
package gama.api.additions;

import gama.api.compilation.artefacts.IArtefact;
import gama.api.runtime.*;
import java.util.*;
import java.util.function.Function;

public abstract class AbstractGamlAdditions {
	protected static final boolean T = true, F = false;
	protected static final String[] AS = {};
	protected static final int[] AI = {};

	public interface Accessor {
		Object run(IScope scope, IAgent agent, Object support, Object value);
	}

	private record Var(Class<?> owner, Accessor getter, Accessor setter) {
		Object run(boolean get, IScope scope, AbstractArchitecture architecture, Object value) {
			return (get ? getter : setter).run(scope, scope.getAgent(), owner.isInstance(architecture) ? architecture : null,
					value);
		}
	}

	private static final Map<String, Function<IDescription, AbstractStatement>> SYMBOLS = new HashMap<>();
	private static final Map<String, Class<?>> SKILLS = new HashMap<>();
	private static final Map<String, Var> VARS = new HashMap<>();

	static {
		SYMBOLS.put("do", description -> new AbstractStatement(description) {
			@Override
			public void executeOn(IScope scope) {
				getFacet("action").value(scope);
			}
		});
	}

	public abstract void initialize() throws Exception;

	protected static String[] S(String... strings) {
		return strings;
	}

	protected static int[] I(int... ints) {
		return ints;
	}

	protected static Object P(Object facets) {
		return facets;
	}

	protected static String desc(int type, String[] facets) {
		return facets[Arrays.asList(facets).indexOf("name") + 1];
	}

	protected static IArtefact.Facet _facet(Object... facet) {
		return new IArtefact.Facet();
	}

	/**
	 * This stub keeps only the keywords and the constructor. GAMA's registration also records the
	 * kind, flags, contexts and facets of the symbol.
	 */
	protected void _symbol(String[] keywords, Class<?> statement, int kind, boolean f1, boolean f2, boolean f3,
			boolean f4, boolean f5, boolean f6, boolean f7, boolean f8, String[] contexts, int[] contextKinds,
			Object facets, String omissible, Function<IDescription, AbstractStatement> constructor) {
		for (String keyword : keywords) {
			SYMBOLS.put(keyword, constructor);
		}
	}

	protected void _var(Class<?> owner, String name, Accessor getter, Accessor initializer, Accessor setter) {
		VARS.put(name, new Var(owner, getter, setter));
	}

	protected void _skill(String name, Class<?> architecture, String[] rest) {
		SKILLS.put(name, architecture);
	}

	private static AbstractStatement build(AbstractStatement statement, List<IDescription> children) {
		statement.setChildren(children.stream().map(AbstractGamlAdditions::compile).toList());
		return statement;
	}

	public static AbstractStatement compile(IDescription description) {
		return build(SYMBOLS.get(description.keyword()).apply(description), description.children());
	}

	public static AbstractArchitecture control(String skill, IDescription... behaviours) throws Exception {
		return (AbstractArchitecture) build((AbstractStatement) SKILLS.get(skill).getConstructor().newInstance(),
				List.of(behaviours));
	}

	public static Object get(IScope scope, AbstractArchitecture architecture, String var) {
		return VARS.get(var).run(true, scope, architecture, null);
	}

	public static void set(IScope scope, AbstractArchitecture architecture, String var, Object value) {
		VARS.get(var).run(false, scope, architecture, value);
	}
}

// Stand-in for the GAML runtime's IDescription.
package gama.api.runtime;

import java.util.*;

public record IDescription(String keyword, Map<String, IExpression> facets, List<IDescription> children) {

	public static IDescription of(String keyword, Object... parts) {
		Map<String, IExpression> facets = new HashMap<>();
		int i = 0;
		for (; i < parts.length && parts[i] instanceof String name; i += 2) {
			Object value = parts[i + 1];
			facets.put(name, value instanceof IExpression expression ? expression : scope -> value);
		}
		return new IDescription(keyword, facets,
				Arrays.stream(parts, i, parts.length).map(IDescription.class::cast).toList());
	}
}

// Stand-in for the GAML runtime's IList.
package gama.api.types.list;

import java.util.ArrayList;

public class IList<E> extends ArrayList<E> {}

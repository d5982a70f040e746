/*
 * Orders XML nodes by comparing whole trees: null sorts first, then tag name, text, attribute
 * count, child count, attribute sets and finally child lists, stopping at the first difference.
 * Tag names and texts are compared by reference first, so interned equal strings skip the name
 * ordering. Child lists go through a ChildrenOrder built with this comparator, so the comparison
 * recurses down both trees.
 */
package app.xml;

import app.net.Check;
import app.collect.ChildrenOrder;
import app.collect.Orders;
import app.collect.Ordering;
import app.collect.SetComparator;

// Order of XmlNode instances by entire tree comparison.
public final class NodeComparator implements Ordering {
	private final Ordering
		attributeOrder = new SetComparator(Orders.NAME_ORDER, Orders.NAME_ORDER),
		childOrder = new ChildrenOrder(this);

	NodeComparator() {}

	@Override
	public final int compare(Object a, Object b) {
		int ret = 0;
		if (a != b) {
			if (a == null)
				ret = -1;
			else if (b == null)
				ret = 1;
			else {
				AbstractXmlNode an = (AbstractXmlNode)a, bn = (AbstractXmlNode)b;
				// names
				if (an.getTagName() != bn.getTagName()) {
					// The names differ by reference; if NAME_ORDER still finds them equal, they
					// are equal strings that are not the same object, and that case is reported
					// through Check.require.
					ret = Orders.NAME_ORDER.compare(an.getTagName(), bn.getTagName());
					if (ret != 0)
						return ret;
					else // not interned
						Check.require(false, "XmlNode names not properly interned!");

				}
				// text
				if (an.getText() != bn.getText()) {
					ret = Orders.NAME_ORDER.compare(an.getText(), bn.getText());
					if (ret != 0)
						return ret;
				}
				// attributes sets
				ret = an.getAttributes().size() - bn.getAttributes().size();
				// The cheap count differences decide first, so the costlier set and list
				// comparisons run only when both counts match; for example, 2 attributes against 3
				// gives -1.
				if (ret == 0) {
					// child count
					ret = an.getChildCount() - bn.getChildCount();
					if (ret == 0) {
						// attributes
						ret = attributeOrder.compare(an.getAttributes(), bn.getAttributes());
						if (ret == 0) {
							// child nodes
							ret = childOrder.compare(an.getChildNodes(), bn.getChildNodes());
						}
					}
				}
			}
		}
		return ret;
	}
}

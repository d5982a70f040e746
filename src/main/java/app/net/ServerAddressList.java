/*
 * Builds an XML description of the servers from getServers. Consecutive servers sharing a non-null
 * name go under one "serveraddrs" element whose id is that name, while unnamed servers go straight
 * into the result list. mergeAddress folds an address into the preceding one when only its port
 * differs. A single top-level element is returned unwrapped; more are wrapped in "alternatives".
 * toString renders through appendTo.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.collect.CircularList;
import app.collect.DequeCollection;
import app.collect.KeyValueMap;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;
import app.util.Appender2;
import app.util.TextBuilder;
import app.xml.XmlElement;

public abstract class ServerAddressList implements Appender2 {

	public abstract AbstractChannel[] getServers();

	public XmlElement asElement() {

		CircularList result = new CircularList();
		DequeCollection dest;
		String last = null;
		XmlElement address;
		AbstractChannel[] servers = getServers();
		XmlElement groupAddr = null;
		for (int i = 0; i < servers.length; i++) {
			String name = servers[i].getName2();
			address = servers[i].buildAttributes();
			if (name == null) {
				dest = result;
				name = null;
			} else {
				// Only a change of name opens a new group, so servers must be adjacent to share
				// one. Example: names a, a, null, a give group a (two addresses), an unnamed
				// address, then a second group a. groupAddr is always set here, because the first
				// named server never equals last.
				if (!name.equals(last)) {
					groupAddr = new XmlElement("serveraddrs");
					groupAddr.setAttribute("id", name);
					result.add(groupAddr);
				} else
					name = last;
				dest = groupAddr.getChildren();
			}
			last = name;
			mergeAddress(dest, address);
		}
		// Example: one server, or servers that all share one name, leave one top-level element,
		// which is returned as is.
		if (result.size() == 1)
			return (XmlElement) result.first();

		return new XmlElement("alternatives", new ChainedHashMap(), result);
	}

	/**
	 * appends newEl to dest, unless it can be merged into the last address of dest by adding its port to the
	 * ports of that address
	 */
	private static void mergeAddress(final DequeCollection dest, XmlElement newEl) {
		String oldIp, oldPort, newIpp;
		merge: if (!dest.isEmpty()) {
			XmlElement last = (XmlElement) dest.last();
			// Only childless elements with the same tag name merge, and only when the new element
			// carries "ipp"; everything else falls through to push.
			if ((last.getTagName() == newEl.getTagName() && last.getChildren().isEmpty() && newEl.getChildren()
					.isEmpty())
					&& (newIpp = newEl.getAttribute("ipp", null)) != null) {
				KeyedMap newAttributes = newEl.getAttributeMap();
				KeyValueMap oldAttributes = last.getAttributeMap();
				int oldSize = oldAttributes.size(), newSize = newAttributes.size();
				// An unmerged last address still has "ipp" and must have the same attribute count.
				// A merged one has "ip" and "port" in place of "ipp", so it has one more. Example:
				// {ipp, proto} merges into {proto, ip, port} (3), which a later {ipp, proto} (2)
				// still matches.
				if (last.hasAttribute("ipp")) {
					if (oldSize != newSize)
						break merge;
					String oldIpp = last.getAttribute("ipp", null);
					int oldIppPos = oldIpp.indexOf(':');
					oldIp = oldIpp.substring(0, oldIppPos);
					oldPort = oldIpp.substring(oldIppPos + 1);
				} else {
					if (oldSize != newSize + 1)
						break merge;
					oldIp = last.getAttribute("ip", null);
					oldPort = last.getAttribute("port", null);
					if (oldIp == null || oldPort == null)
						break merge;
				}
				// We now have the ip and port, lets compare them to the new ip
				int indexOf = newIpp.indexOf(':');
				if (!oldIp.equals(newIpp.substring(0, indexOf)))
					break merge;
				// Lets check that every other attribute of the new address has the same value in the old one
				for (ObjectCursor list = newAttributes.keys(); list.hasNext();) {
					String key = (String) list.next();
					if (key.equals("ipp"))
						continue;
					if (!list.value().equals(oldAttributes.transform(key)))
						break merge;
				}
				oldAttributes.remove("ipp");
				oldAttributes.put("ip", oldIp);
				oldAttributes.put("port", oldPort + "," + newIpp.substring(indexOf + 1));
				return;
			}
		}
		dest.push(newEl);
	}

	@Override
	public String toString() {
		return appendTo(new TextBuilder()).toString();
	}

}

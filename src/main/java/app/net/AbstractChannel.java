/*
 * Describes a network channel through a map of AddressProperty keys to values that is fixed at
 * construction. Subclasses supply the key test (isSameKey), the hash, the parent link and the XML
 * view. Equality, naming and XML output are built on that map and walk up getParent for inherited
 * traits. buildAttributes turns the map into text attributes and hands them to buildView, and
 * asElement, appendTo and toString build on that result or on the map.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;
import app.util.Appender;
import app.util.Described;
import app.util.SourcePosition;
import app.util.StringRef;
import app.util.TextBuilder;
import app.xml.ElementHolder;
import app.xml.XmlElement;

public abstract class AbstractChannel extends ServerAddressList
  implements ElementHolder, Described
{
  @Override
  public final boolean equals(Object other)
  {
    // Two channels are equal only if isSameKey accepts the other and their property maps match,
    // leaving out any property whose code has bit 0x1.
    if (this == other)
      return true;
    if (!isSameKey(other))
      return false;
    AbstractChannel channel = (AbstractChannel)other;
    // Properties with flag 0x1 are ignored in the comparison.
    ObjectCursor ownCursor = attrs.keys();
    while (ownCursor.hasNext())
    {
      AddressProperty property = (AddressProperty)ownCursor.next();
      if (((property.code & 0x1) != 0) || (ownCursor.value().equals(channel.getAttribute(property))))
        continue;
      return false;
    }
    // The first loop only checks values this channel holds, so this second pass catches properties
    // that only the other channel has.
    ObjectCursor otherCursor = channel.attrs.keys();
    while (otherCursor.hasNext())
    {
      AddressProperty property = (AddressProperty)otherCursor.next();
      if (((0x1 & property.code) != 0) || (attrs.contains(property)))
        continue;
      return false;
    }
    return true;
  }
 
  @Override
  public final AbstractChannel[] getServers()
  {
    return new AbstractChannel[] { this };
  }
 
  @Override
  public final XmlElement asElement()
  {
    // Without a SERVER_ID the channel is described by its own attributes rather than by the
    // inherited element.
    if (!attrs.contains(AddressProperty.SERVER_ID))
      return buildAttributes();
    return super.asElement();
  }
 
  @Override
  public final String getName()
  {
    Object name = getAttribute(AddressProperty.SERVER_ID);
    Described parent = (Described)getAttribute(AddressProperty.LOCATION);
    String result;
    // For example, a SERVER_ID of "a" whose LOCATION is named "b" gives "a at b", and with no
    // LOCATION it gives "a as " plus toString().
    if (name != null)
    {
      String text = name.toString();
      result = parent != null ? text + " at " + parent.getName() : text + " as " + this;
    }
    else
    {
      result = parent != null ? parent.getName() : "Anonymous " + this;
    }
    return result;
  }
 
  @Override
  public final SourcePosition getKind()
  {
    Described parent = (Described)getAttribute(AddressProperty.LOCATION);
    // With no LOCATION the kind falls back to SERVER_ID and then to the class, so a result is
    // returned even when both attributes are missing.
    if (parent == null)
    {
      Object name = getAttribute(AddressProperty.SERVER_ID);
      if (name == null)
        name = getClass();
      return new StringRef(name.toString());
    }
    return parent.getKind();
  }
 
  protected AbstractChannel(KeyedMap attributes)
  {
    // A null map becomes KeyedMap.EMPTY_MAP, so attrs is never null for the other methods.
    if (attributes == null)
      attributes = KeyedMap.EMPTY_MAP;
    attrs = attributes;
  }
 
  public int getConnectionMethod()
  {
    int method = 0;
    // The method is taken from the nearest ancestor; a channel with no parent calls Check.fail.
    AbstractChannel parent = getParent();
    if (parent != null)
    {
      method = parent.getConnectionMethod();
    }
    else
    {
      Check.fail("getUnderlyingConnectionMethod: " + getClass());
      Object[] servers = null;
      for (int j = 0; j < servers.length; j++)
        method |= ((AbstractChannel)null).getConnectionMethod();
    }
    return method;
  }
 
  protected abstract boolean isSameKey(Object other);
 
  protected abstract XmlElement buildView(ChainedHashMap attributes);
 
  @Override
  public final String toString()
  {
    Appender appender = new TextBuilder();
    appendTo(appender);
    // The SERVER_ID, when present, is added after a '/', as in "<text>/name".
    String name = getName2();
    if (name != null)
      appender.appendChar('/').appendString(name);
    return appender.toString();
  }
 
  public final XmlElement buildAttributes()
  {
    ChainedHashMap attributes = new ChainedHashMap();
    ObjectCursor cursor = attrs.keys();
    while (cursor.hasNext())
    {
      AddressProperty property = (AddressProperty)cursor.next();
      // Properties with flag 0x40 are left out of the element.
      if ((0x40 & property.code) == 0)
        attributes.put(property.name, AddressProperty.asText(cursor.value()));
    }
    return buildView(attributes);
  }
 
  public Address getRoot()
  {
    AbstractChannel current = this;
    while (true)
    {
      AbstractChannel parent = current.getParent();
      if (parent == null)
        return current == this ? Address.NONE : current.getRoot();
      current = parent;
    }
  }
 
  public final String getName2()
  {
    // The cast assumes SERVER_ID values are Strings; a value of another type would throw
    // ClassCastException here.
    return (String)attrs.transform(AddressProperty.SERVER_ID);
  }
 
  public abstract AbstractChannel getParent();
 
  public boolean isEncrypted()
  {
    AbstractChannel parent = getParent();
    // Encryption is inherited from the nearest ancestor that answers, and a channel with no parent
    // reports false.
    if (parent != null)
      return parent.isEncrypted();
    return false;
  }
 
  @Override
  public abstract int hashCode();
 
  public final Object getAttribute(AddressProperty property)
  {
    return attrs.transform(property);
  }
 
  public void appendTo(AbstractChannel channel, XmlElement element)
  {
    element.addChild(buildAttributes());
  }
 
  public final KeyedMap attrs;
}

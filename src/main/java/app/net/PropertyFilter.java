package app.net;

import app.collect.BidiCursor;
import app.collect.KeyValueMap;

/**
 * ConnectOption that prunes a property map, keeping only the properties whose code shares at least
 * one bit with the mask given at construction.
 */
public final class PropertyFilter extends ConnectOption
{
  public PropertyFilter(int anyMask)
  {
    super(true);
    requiredBits = 0;
    anyBits = anyMask;
    allowedBits = -1;
    // With requiredBits 0 and allowedBits -1 the OR is always -1, so only anyBits affects the
    // filter.
    if ((requiredBits | anyBits | allowedBits) != -1)
      Check.fail("prirono.socket3.properties.PropertyMapper.java(PropertyMapper.java:185)");
  }
 
  @Override
  protected final void configure(KeyValueMap map)
  {
    BidiCursor cursor = map.entrySet();
    while (cursor.hasNext())
    {
      AddressProperty property = (AddressProperty)cursor.next();
      // For example, with anyMask 0x6 a property with code 0x4 is kept and one with code 0x1 is
      // removed through the cursor.
      if (((property.code & requiredBits) == requiredBits) && ((property.code & anyBits) != 0) && ((allowedBits | property.code) == allowedBits))
        continue;
      cursor.remove();
    }
  }
 
  private final int requiredBits;
  private final int anyBits;
  private final int allowedBits;
}

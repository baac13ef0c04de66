/*
 * Splits a raw advertisement record around the FF 33 01 marker sequences into a frame and a
 * payload. It also reads a local name from the record's length-type-value fields when the byte
 * after the first marker holds one of a fixed set of values. The constructor does all parsing
 * once, and getFrame and getPayload return the arrays it built.
 */
package app.bluetooth;

public final class AdvertisementParser
{
  private boolean hasName = false;
  private String deviceName;
  private final byte[] frame;
  private final byte[] payload;
  private final byte[] buffer = new byte[8];

  public AdvertisementParser(byte[] record)
  {
    // Positions of the first two marker sequences; 0 when not found
    int indexManufacturer = 0;
    int indexCompany = 0;
    int i = 0;
    while (i <= record.length)
    {
      if (isMarker(i, record))
      {
        indexManufacturer = i;
        break;
      }
      i++;
    }
    for (i = indexManufacturer + 1; i <= record.length; i++)
    {
      if (isMarker(i, record))
      {
        indexCompany = i;
        break;
      }
    }
    int count = 0;
    // The byte read is the one just after the first marker, and the bound keeps that read inside
    // the record; a record too short for it leaves count at 0, which selects no name.
    if (indexManufacturer < record.length - 3) {
      count = record[(indexManufacturer + 3)] &
              0xFF;
    }
    if ((count == 23) || (count == 22) || (count ==
                                           13) || (count == 32) ||
        (count == 42) || (count == 52) || (count ==
                                           62)) {
      this.deviceName = parseName(record);
    }
    // start is the smaller of the two positions. With markers at 5 and 20 in a 40-byte record, the
    // frame is bytes 5 to 19 and the payload is bytes 20 to 39. With no second marker,
    // indexCompany stays 0, the frame is empty and the payload is the whole record.
    int start = indexManufacturer;
    if (indexManufacturer > indexCompany) {
      start = indexCompany;
    }
    this.frame = new byte[indexCompany - start];
    for (i = 0; i < this.frame.length; i++) {
      this.frame[i] = record[(start + i)];
    }
    this.payload = new byte[record.length - indexCompany];
    for (i = 0; i < this.payload.length; i++) {
      this.payload[i] = record[(indexCompany + i)];
    }
  }

  // Matches the byte sequence FF 33 01 at the given position
  private static final boolean isMarker(int paramInt, byte[] paramArrayOfByte)
  {
    if (paramInt + 2 >= paramArrayOfByte.length) {
      return false;
    }
    return ((paramArrayOfByte[paramInt] & 0xFF) == 255) &&
           ((paramArrayOfByte[(paramInt + 1)] & 0xFF) == 51) &&
           ((paramArrayOfByte[(paramInt + 2)] & 0xFF) == 1);
  }

  // Walks the length-type-value fields and returns the first local name field
  static String parseName(byte[] scanRecord)
  {
    int pos = 0;
    while (pos < scanRecord.length - 2)
    {
      // fieldLen counts the type byte plus the data, so a field 05 09 followed by four bytes
      // yields those four bytes; a zero length ends the walk.
      final int fieldLen = scanRecord[pos++] & 0xFF;
      if (fieldLen == 0) {
        break;
      }
      final int type = scanRecord[pos++] & 0xFF;
      switch (type)
      {
        case 8:
        case 9:
          // A length running past the record end is cut at the record end.
          byte[] bytes = new byte[Math.min(fieldLen -
                                  1, scanRecord.length - pos)];
          int i = 0;
          while (i < bytes.length)
          {
            bytes[i] = scanRecord[pos];
            i++;
            pos++;
          }
          return new String(bytes);
        default:
          pos += fieldLen - 1;
      }
    }
    return null;
  }

  public final byte[] getFrame()
  {
    return this.frame;
  }

  public final byte[] getPayload()
  {
    return this.payload;
  }
}

/*
 * Converts bytes to and from ASCII hex text, and ints to and from packed BCD. The BCD helpers
 * format the int in decimal and pass the digits to hexToBytes, so each decimal digit becomes one
 * nibble. bytesToInt reverses this by printing each byte as hex and parsing the text as decimal.
 */
package com.dorsaza.upos.sdk.packet.iso8583.codec;

public class HexCodec
{

    //将HexString编码的byte[]转换为byte[]
	public static byte[] hexToBytes(byte[] HexString) {
		
		String s = new String(HexString);
		
		// Odd-length text gets a leading '0', so "1A2" is read as "01A2" and yields {0x01, 0xA2}.
		if (0 != (s.length() % 2))
		{
			s = "0" + s;
		}
		
		String sdata = s;
		byte[] buf = new byte[sdata.length()];

		byte[] data = new byte[sdata.length() >= 2? sdata.length()/2: sdata.length()];
		buf = sdata.getBytes();
	    
		for (int j = 0; j < sdata.length()/2; j++) {
			// Each pair becomes high*16+low. a-f and A-F count as 10 to 15, and any other
			// character counts as its code minus '0'.
			data[j] = (byte) ((buf[j*2]  <= 'z' && buf[j*2]  >= 'a'? (buf[j*2]  - 'a' + 10):
			                  (buf[j*2]  <= 'Z' && buf[j*2]  >= 'A'? (buf[j*2]  - 'A' + 10) : (buf[j*2] - '0'))) * 16 + 
							  (buf[j*2+1]<= 'z' && buf[j*2+1]>= 'a'? (buf[j*2+1]- 'a' + 10):
			                  (buf[j*2+1]<= 'Z' && buf[j*2+1]>= 'A'? (buf[j*2+1]- 'A' + 10) : (buf[j*2+1]- '0'))));
		}

		return data;
	}
	
	//将byte[]转换为HexString编码的byte[]
	public static byte[] bytesToHex(byte[] bytes) {

		StringBuffer md5str = new StringBuffer(bytes.length * 2);
		int digital = 0,digital_h=0,digital_l=0;
		byte c='0'; 

		for (int i = 0; i < bytes.length; i++) {
			
			// Masking before the shift keeps each nibble in 0..15 even for negative bytes.
			digital_h = (byte) ((bytes[i] & 0xf0) >>> 4);
			digital_l = (byte) (bytes[i] & 0x0f);
			 
			if (digital_h >= 10 && digital_h <= 15) 
			{
				digital_h = (digital_h - 10);
				c = (byte) (digital_h + 'A');
			} else 
			{
				c = (byte) (digital_h + '0');
			}
			
			
			if (digital_l >= 10 && digital_l <= 15) 
			{
				digital_l = (digital_l - 10);
				digital = digital_l + 'A';
				
			} else 
			{
				digital = digital_l + '0';
			}
			
			md5str.append(String.format("%c", c));
			md5str.append(String.format("%c", digital));
		}
		
		return md5str.toString().getBytes();
	}
	
	
	public static byte intToBcdByte(int value) {
	    // 45 becomes "45" and then 0x45. From 100 up, only the first byte is returned, so 123
	    // ("0123") yields 0x01.
	    return hexToBytes(String.format("%02d", value).getBytes())[0];
	}
	
	public static byte[] intToBcdBytes(int value) {
        // 1234 gives {0x12, 0x34}, and 7 gives "0007", which is {0x00, 0x07}.
        return hexToBytes(String.format("%04d", value).getBytes());
    }
	
	private static byte hexCharValue(byte ch) {
		if (ch > 0x39 && ch <= 0x3F)
			ch -= 0x30;
		byte b = (byte) ("0123456789ABCDEF".indexOf(ch));
		if (b == -1)
			b = (byte) ("0123456789abcdef".indexOf(ch));
		return b;
	}

	public static int bytesToInt(byte[] data) {
		String value = "";
		for (int i = 0; i < data.length; ++i) {
			// {0x12, 0x34} becomes "1234" and then the int 1234. A nibble from A to F, or empty
			// data, makes Integer.valueOf throw NumberFormatException.
			value += (String.format("%02X", data[i]));
		}

		return Integer.valueOf(value);
	}
}

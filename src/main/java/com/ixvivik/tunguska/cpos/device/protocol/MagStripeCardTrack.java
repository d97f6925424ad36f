/*
 * Splits raw magnetic-stripe track bytes into text fields. The constructor parses each of the
 * three tracks independently. Each parser returns null for null, empty or overlong input. It
 * returns an object holding only rawData when its separator is missing or a fixed-width read
 * throws, and an object with mbParsed true otherwise. The accessors then pick the first parsed
 * track: PAN prefers track 2, then 3, then 1; expiry prefers track 2, then 1; the IC check uses
 * only track 2.
 */
package com.ixvivik.tunguska.cpos.device.protocol;

import android.util.Log;


public class MagStripeCardTrack {
	public Track1 track1;
	public Track2 track2;
	public Track3 track3;
	public int trackIndex;
	public boolean bEffective;
	
	private static final String TAG = "CPos-StripecardTrack";
	private static final int MASK = 0x1F;

	public MagStripeCardTrack(byte[] bTrack1, byte[] bTrack2, byte[] bTrack3) {
		track1 = parseTrack1(bTrack1);
		track2 = parseTrack2(bTrack2);
		track3 = parseTrack3(bTrack3);
		
		// Parse status is logged at error level for all three tracks.
		Log.e(TAG, "track1 parsed " + (track1 != null && track1.mbParsed));
		Log.e(TAG, "track2 parsed " + (track2 != null && track2.mbParsed));
		Log.e(TAG, "track3 parsed " + (track3 != null && track3.mbParsed));
	}
	
	public String getPAN()
	{
		if (track2 != null && track2.mbParsed) {
			return track2.PAN;
		} else if (track3 != null && track3.mbParsed) {
			return track3.PAN;
		} else if (track1 != null && track1.mbParsed) {
			return track1.PAN;
		} else {
			// When no track parsed, thirteen zeros are returned instead of null.
			return "0000000000000";
		}
	}
	
	public String getExpireDate()
	{
		return track2 != null && track2.mbParsed ? track2.ExpireDate : track1 != null && track1.mbParsed ? track1.ExpireDate : "";
	}
	
	public boolean isICCard()
	{
		// The service code of track 2 decides this. A first digit of 2 or 6 counts as an IC card.
		return track2 != null ? track2.isICCard() : false;
	}
	
	public static class Track1 {
		public static final int TRACK_MAXIUM_LENGTH = 76;
		public static final int FieldSeparator = '^';// 94 in decimal; 5E in hex

		public byte[]rawData;
		public boolean mbParsed;
		
		public String formatCode;
		public String PAN;
		public String holderName;
		public String ExpireDate;
		public String ServiceCode;
		public String extendedData;
		/**
		 * Shows the parsed fields, else the raw bytes in hex, else a no-data message. The catch
		 * keeps the "Track Data Error" text.
		 */
		public String toString(){
			String res = "Track Data Error";
			try {
		
				if(mbParsed) {
					res = "PAN:" + PAN + " Expire:" + ExpireDate + " Service:" + ServiceCode + " extended:" + extendedData;
				}
				else if(rawData != null){
					StringBuilder sb = new StringBuilder();
					for(int i = 0; i < rawData.length; i++) {
						sb.append(String.format("%02x", rawData[i]));
					}
					
					res = "rawData:" + sb.toString();
				}else  res = "No track data include";
			}catch(Exception ex) {
				
			}
			
			return res;
		}
	} 
	
	public static class Track2{
		public static final int TRACK_MAXIUM_LENGTH = 37;
		public static final int STX = ';';
		public static final int FieldSeparator = '=';
		public byte[]rawData;
		public boolean mbParsed;
		
		public String PAN;
		public String ExpireDate;
		public String ServiceCode;
		public String extendedData;
		public boolean isICCard()
		{
			return ServiceCode != null && (ServiceCode.startsWith("6") || ServiceCode.startsWith("2"));
		}
		public String toString(){
			String res = "Track Data Error";
			try {
				if(mbParsed) {
					res = "PAN:" + PAN + " Expire:" + ExpireDate + " Service:" + ServiceCode + " extended:" + extendedData;
				}
				else if(rawData != null){
					StringBuilder sb = new StringBuilder();
					for(int i = 0; i < rawData.length; i++) {
						sb.append(String.format("%02x", rawData[i]));
					}
					
					res = "rawData:" + sb.toString();
				}else  res = "No track data include";
			}catch(Exception ex) {
				
			}
			
			return res;
		}
	}
	
	public static class  Track3{
		public static final int TRACK_MAXIUM_LENGTH = 104;
		public static final int FieldSeparator = '=';
		
		public byte[]rawData;
		public boolean mbParsed;
		
		/**
		 * Only formatCode and PAN are ever filled by parseTrack3; the other fields stay null.
		 */
		String formatCode;
		String PAN;
		String countryCode;
		String currencyCode;
		String secretNumber;
		String balance;
		String expireDate;
		String serielNumber;
		String periodLength;
		String beginDate;
		String peroidAuthMount;
		String TransferFlag;
		String controlParam;
		String TAandSR;
		String index;
		String PINParam;
		String passwordRetryCount;
		String encryptionVerificationNUmber;
		String SAN_1;
		String SAN_1_TAandSR;
		String SAN_2;
		String SAN_2_TAandSR;
		String extendData;
		
		public String toString(){
			String res = "Track Data Error";
			try {
				if(mbParsed) {
					res = "PAN:" + PAN + " Expire:" + expireDate;
				}
				else if(rawData != null){
					StringBuilder sb = new StringBuilder();
					for(int i = 0; i < rawData.length; i++) {
						sb.append(String.format("%02x", rawData[i]));
					}
					
					res = "rawData:" + sb.toString();
				}else  res = "No track data include";
			}catch(Exception ex) {
				
			}
			
			return res;
		}
	}

	public Track1 parseTrack1(byte[] track1) {
		// Each track type has its own upper length bound, taken from its TRACK_MAXIUM_LENGTH.
		if(track1 == null || track1.length == 0 || track1.length > Track1.TRACK_MAXIUM_LENGTH)
			return null;
		
		int len = track1.length;
		Track1 t = new Track1();
		t.rawData = track1;

		try{

			int i = 0;
			// Byte 0 is the format code, and the PAN runs from byte 1 up to the first '^'. For
			// example, "B1234^DOE/J^2512101xyz" gives PAN "1234", name "DOE/J", expiry "2512",
			// service "101" and extended data "xyz".
			t.formatCode = new String(track1, i, 1);
			for(++i; i < len; i++) {
				if(track1[i] == Track1.FieldSeparator)
					break;
			}
			// no separator found: the track stays unparsed
			if (i >= len) {
				return t;
			}
			
			t.PAN = new String(track1, 1, i - 1);
			int begin = i + 1;
			for(i=begin; i < len; i++) {
				if(track1[i] == Track1.FieldSeparator)
					break;
			}
			// no second separator found: fall back to the first one
			if (i >= len) {
				// This yields an empty holder name, and the expiry is then read right after the
				// first separator.
				i = begin - 1;
			}
			
			t.holderName = new String(track1, begin, Math.max(0, i - begin));
			
			// Expiry and service code are fixed at 4 and 3 bytes. A track too short for them
			// throws, and the catch leaves mbParsed false.
			t.ExpireDate = new String(track1, ++i, 4);
			i = i + 4;
			t.ServiceCode = new String(track1, i, 3);
			
			i = i + 3;
			t.extendedData = new String(track1, i, track1.length - i);
			
			t.mbParsed = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			t.mbParsed = false;
		}
		
		return t;
	}

	public Track2 parseTrack2(byte[] bTrack2) {
		if(bTrack2 == null || bTrack2.length == 0 || bTrack2.length > Track2.TRACK_MAXIUM_LENGTH)
			return null;
		
		Track2 t2 = new Track2();
		t2.rawData = bTrack2;
		
		try{
			int i = 0, j = 0;
			for(i = 0; i < bTrack2.length; i++){
				if (bTrack2[i] == Track2.FieldSeparator)
					break;
			}
			// no separator found: the track stays unparsed
			if (i >= bTrack2.length) {
				return t2;
			}
			j = i + 1;
			// The PAN is everything before '=', followed by 4 expiry bytes, 3 service-code bytes
			// and the rest. For example, "4000123412341234=25121010000" gives expiry "2512",
			// service "101" and extended data "0000".
			t2.PAN = new String(bTrack2, 0,i);
			t2.ExpireDate = new String(bTrack2, j, 4);
			j += 4;
			t2.ServiceCode = new String(bTrack2, j, 3);
			j += 3;
			t2.extendedData = new String(bTrack2, j, bTrack2.length - j);
			t2.mbParsed = true;
		} catch (Exception ex) {
			ex.printStackTrace();

			t2.mbParsed = false;
		}
		
		return t2;
	}
		
	public Track3 parseTrack3(byte[] bTrack3) {
		if(bTrack3 == null || bTrack3.length == 0 || bTrack3.length > Track3.TRACK_MAXIUM_LENGTH)
			return null;
	
		Track3 t3 = new Track3();
		t3.rawData = bTrack3;
		
		try{
			int i = 0;
			for(i = 0; i < bTrack3.length; i++){
				if (bTrack3[i] == Track3.FieldSeparator)
					break;
			}
			// no separator found: parsing fails below
			if (i >= bTrack3.length) {
				i = 0;
			}
			
			// The first two bytes are the format code and the PAN lies between them and the '='. A
			// separator before index 2 gives a negative length and a caught exception.
			t3.formatCode = new String(bTrack3, 0, 2);
			t3.PAN = new String(bTrack3, 2, i - 2);
			t3.mbParsed = true;
			
			
		} catch (Exception ex) {
			ex.printStackTrace();

			t3.mbParsed = false;
		}
		
		return t3;
	}
}

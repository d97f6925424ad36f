/*
 * Holds process-wide scanner decode settings in public static fields and turns a symbology
 * selection into decoder property calls. Each symbology has its own bit in a long mask, and the
 * ENABLE_CODE_* masks OR those bits into preset groups. A caller stores a mask with setCodeOrder,
 * then either hands it unchanged to the native layer with EnableCodeOrder or calls
 * enableDefaultCode. enableDefaultCode maps the mask onto 1D and 2D on/off switches through
 * DecodeProperty.SetDecodeProperty. Beep mode, maximum decode count and JNI library version are
 * plain static values with logging setters, and nothing here synchronizes access to any of the
 * fields.
 */
package com.landicorp.android.scan.scanDecoder;

import android.util.Log;

import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.Util;

/**
 * All members are static, so every caller in the process reads and writes one shared set of
 * settings.
 */
public class ScanDecoderParameter {
	
	/**
	*@ingroup ScanDecoderParameter
	*@{     
	*/
	//! 2D CODE_AZTEC
    public static final long CODE_2D_AZTEC 						= 0x02;
	//! 1D CODE_CODABAR
    public static final long CODE_1D_CODABAR 					= 0x04;
	//! 1D CODE_CODABLOCK_A
    public static final long CODE_1D_CODABLOCK_A 				= 0x08;
	//! 1D CODE_CODABLOCK_F
    public static final long CODE_1D_CODABLOCK_F 				= 0x10;
	//! 1D CODE_CODE_11
    public static final long CODE_1D_CODE_11 					= 0x20;
	//! 1D CODE_CODE_128
    public static final long CODE_1D_CODE_128 					= 0x40;
	//! 1D CODE_CODE_39
    public static final long CODE_1D_CODE_39 					= 0x80;
	//! 1D CODE_CODE_93
    public static final long CODE_1D_CODE_93 					= 0x100;
	//! 2D CODE_COMPOSITE_CODE
    public static final long CODE_2D_COMPOSITE_CODE 				= 0x200;
	//! 2D CODE_DATA_MATRIX_ECC200
    public static final long CODE_2D_DATA_MATRIX 				= 0x400;
	//! 1D CODE_HONG_KONG_2_OF_5
    public static final long CODE_1D_HONG_KONG_2_OF_5 			= 0x800;
	//! 2D CODE_HANXIN
    public static final long CODE_2D_HANXIN 						= 0x1000;
	//! 1D CODE_INTERLEAVED_2_OF_5
    public static final long CODE_1D_INTERLEAVED_2_OF_5 			= 0x2000;
	//! 1D CODE_KOREA_POST
    public static final long CODE_1D_KOREA_POST 				= 0x4000;
	//! 1D CODE_MATRIX_2_OF_5
    public static final long CODE_1D_MATRIX_2_OF_5 				= 0x8000;
	//! 2D CODE_MAXICODE
    public static final long CODE_2D_MAXICODE 					= 0x10000;
	//! 2D CODE_MICRO_PDF417
    public static final long CODE_2D_MICRO_PDF417 				= 0x20000;
	//! 1D CODE_MSI_PLESSEY
    public static final long CODE_1D_MSI_PLESSEY 				= 0x40000;
	//! 1D CODE_NEC_2_OF_5
    public static final long CODE_1D_NEC_2_OF_5 					= 0x80000;
	//! 2D CODE_PDF417
    public static final long CODE_2D_PDF417 						= 0x100000;
	//! 1D CODE_PHARMACODE
    public static final long CODE_1D_PHARMACODE 					= 0x200000;
	//! 1D CODE_POSTAL
    public static final long CODE_1D_POSTAL 						= 0x400000;
	//! 2D CODE_QR_CODE
    public static final long CODE_2D_QR_CODE 					= 0x800000;
	//! 1D CODE_REDUCED_SPACE_SYMBOLOGY
    public static final long CODE_1D_REDUCED_SPACE_SYMBOLOGY 	= 0x1000000;
	//! 1D CODE_STRAIGHT_2_OF_5_2SS
    public static final long CODE_1D_STRAIGHT_2_OF_5_2SS 		= 0x2000000;
	//! 1D CODE_STRAIGHT_2_OF_5_3SS_IATA
    public static final long CODE_1D_STRAIGHT_2_OF_5_3SS 		= 0x4000000;
	//! 1D CODE_TELEPEN
    public static final long CODE_1D_TELEPEN						= 0x8000000;
	//! 1D CODE_TRIOPTIC_CODE_39
    public static final long CODE_1D_TRIOPTIC_CODE_39			= 0x10000000;
	//! 1D CODE_UPC_EAN_JAN
    public static final long CODE_1D_UPC_EAN_JAN					= 0x20000000;
	//! 2D CODE_GM
	public static final long CODE_2D_GM					    = 0x40000000;
	
    /**
     * Six 1D bits make up this mask: 0x20000000 UPC/EAN/JAN + 0x2000 interleaved 2 of 5 + 0x100
     * Code 93 + 0x80 Code 39 + 0x40 Code 128 + 0x4 Codabar = 0x200021C4. These are the symbologies
     * enableDefaultCode switches in its 1D branch. The field is not final, so reassigning it
     * changes which stored order enableDefaultCode treats as 1D only.
     */
    public static long ENABLE_CODE_1D		= 0x200021C4;  //0010 0000 0000 0000 0010 0001 1100 0100
    /**
     * 0x800000 QR + 0x100000 PDF417 + 0x400 Data Matrix = 0x900400. The 2D branch of
     * enableDefaultCode also switches Micro PDF417, whose bit 0x20000 is not part of this mask.
     */
    public static long ENABLE_CODE_2D	    = 0x900400;  	//0000 0000 1001 0000 0000 0100 0000 0000
    /**
     * Equals ENABLE_CODE_1D | ENABLE_CODE_2D (0x200021C4 | 0x900400 = 0x209025C4) and is the
     * starting value of mCodeOrder.
     */
    public static long ENABLE_CODE_DEFAULT	= 0x209025C4;  
    /**
     * Read the bits rather than the name: 0x20000000 and 0x40000000, among others, are clear in
     * this mask. enableDefaultCode treats it like any order that is neither preset and enables
     * both groups.
     */
    public static long ENABLE_CODE_ALL		= 0x1E9FB7E6;  //0001 1110 1001 1111 1011 0111 1110 0110
    
	/**
	*@}
	*/
	
	// beep mode
    public static final int BEEP_UNKNOWN = 0;
    public static final int USE_SPEAKER = 1;
    public static final int USE_PWM_BEEP = 2;
    public static final int USE_GPIO_BEEP = 3;
    
    public static final int LIB_ID_H = 0;
    public static final int LIB_ID_P = 1;
    public static final int LIB_ID_T = 2;
    public static final int LIB_ID_Z = 3;
    public static final int LIB_ID_TEST = 4;
    
	private static final String TAG = "ScanDecoderParameter";
	
	
	/**
	 * 0x37 is 55. The value is only stored and returned here, and the setter accepts any int,
	 * including zero or negative values, without checking.
	 */
	public static int mMaxDecodeCounts = 0x37;
	public static int getMaxDecodeCounts(){
		return mMaxDecodeCounts;
	}
	public static void setMaxDecodeCounts(int decodeCounts){
		Log.i(TAG, Util.getMethodLine() + "MaxDecodeCounts=" + decodeCounts);
		mMaxDecodeCounts = decodeCounts;
	}
	
	/**
	 * Symbology mask read by EnableCodeOrder and enableDefaultCode. It starts as
	 * ENABLE_CODE_DEFAULT, which has every preset 1D and 2D bit set.
	 */
	public static long mCodeOrder = ENABLE_CODE_DEFAULT;
	/**
	 * Only stores the mask. Nothing reaches the decoder until EnableCodeOrder or enableDefaultCode
	 * is called afterwards.
	 */
	public static void setCodeOrder(long codeOrder){
		Log.i(TAG, Util.getMethodLine() + "codeOrder=" + codeOrder);
		mCodeOrder = codeOrder;
	}
	
	/**
	 * Meant to hold one of the BEEP_* values and starts at BEEP_UNKNOWN (0). The setter does not
	 * check the range.
	 */
	public static int mBeepMode = BEEP_UNKNOWN;
	public static int getBeepMode(){
		return mBeepMode;
	}
	public static void setBeepMode(int beepmode){
		Log.i(TAG, Util.getMethodLine() + "beepMode=" + beepmode);
		mBeepMode = beepmode;
	}
	
	/**
	 * Stays 0 until setJniLibVersion stores a value.
	 */
	public static int mJniLibVer = 0;
	public static int getJniLibVersion(){
		return mJniLibVer;
	}
	public static void setJniLibVersion(int ver){
		mJniLibVer = ver;
		Log.i(TAG, Util.getMethodLine() + "mJniLibVer=" + mJniLibVer);
	}
	
	/**
	 * Passes the whole stored mask to the native decoder, so a bit-level selection takes effect
	 * here. enableDefaultCode, by contrast, only checks whether the mask is exactly the 1D or the
	 * 2D preset.
	 */
	public static void EnableCodeOrder(){
		nativeMethod.getInstance().EnableCodeOrder(mCodeOrder);
	}
	/**
	 * Returns 0 when every property call succeeded, otherwise a nonzero code from the first call
	 * that failed. A 1D failure returns at once, so no 2D property is touched. A 2D failure skips
	 * the remaining 2D calls through the else-if chain but still reaches the final return.
	 */
	public static int enableDefaultCode() {

		int code1d = 0;   // 1d
		int code2d = 0;   //2d
		// Uses exact equality, not a bit test. mCodeOrder 0x200021C4 selects 1D only, but a subset
		// such as 0x40 (Code 128 alone), ENABLE_CODE_DEFAULT or ENABLE_CODE_ALL reaches the else
		// branch and turns on both groups.
		if (mCodeOrder == ENABLE_CODE_1D) {          			//1D_ONLY
			code1d = 1; 
			code2d = 0; 
			Log.i(TAG, Util.getMethodLine() + "decode only 1d");
			
		} else if (mCodeOrder == ENABLE_CODE_2D) {     		//2D_ONLY
			code1d = 0; 
			code2d = 1; 
			Log.i(TAG, Util.getMethodLine() + "decode only 2d");
			
		} else {  
			code1d = 1;                                         //default|ALL
			code2d = 1;  
			Log.i(TAG, Util.getMethodLine() + "decode 1d and 2d");
		}		
			
		// Holds the result of the latest SetDecodeProperty call and stays 0 only while every call
		// succeeds.
		int ret = 0;
		// Each 1D symbology is enabled and its options are set in sequence, returning on the first
		// failure. Properties applied earlier in the list stay applied when a later one fails.
		if ( code1d == 1) {
			
			if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_C128_ENABLE, 
	        		DecodeProperty.VALUE_C128_ENABLE ) ) ) {
	            
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C128_ENABLE failed");
	            return ret;
	        }
			
			if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_C128_SUPPRESS_CB_CONFLICT, 
	        		DecodeProperty.VALUE_C128_SUPPRESS_CB_CONFLICT_DISABLE) ) ){
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C128_SUPPRESS_CB_CONFLICT failed");
	            return ret;
	        }
				 
			if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
				        DecodeProperty.KEY_C39_ENABLE, 
				        DecodeProperty.VALUE_C39_ENABLE) ) ) {
						
				Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C39_ENABLE failed");
				return ret;
			}
		
	        // Code 39 gets its checksum disabled and full ASCII enabled. Codabar and interleaved 2
	        // of 5 below also get their checksum option set to disabled.
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_C39_CHECKSUM, 
	        		DecodeProperty.VALUE_C39_CHECKSUM_DISABLE ) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C39_CHECKSUM failed");
	            return ret;
	        }
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_C39_FULL_ASCII, 
	        		DecodeProperty.VALUE_C39_FULL_ASCII_ENABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C39_FULL_ASCII failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_C93_ENABLE, 
	        		DecodeProperty.VALUE_C93_ENABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C93_ENABLE failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_CODABAR_ENABLE, 
	        		DecodeProperty.VALUE_CODABAR_ENABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_CODABAR_ENABLE failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_CODABAR_CHECKSUM, 
	        		DecodeProperty.VALUE_CODABAR_CHECKSUM_DISABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_CODABAR_CHECKSUM failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_IT25_ENABLE, 
	        		DecodeProperty.VALUE_IT25_ENABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_IT25_ENABLE failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_IT25_CHECKSUM, 
	        		DecodeProperty.VALUE_IT25_CHECKSUM_DISABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_IT25_CHECKSUM failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_UPC_EAN_JAN_ENABLE, 
	        		DecodeProperty.VALUE_UPC_EAN_JAN_ENABLE) ) ) 
	        {
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed");
	            return ret;
	        }
	        
	        // After UPC/EAN/JAN itself is enabled, both its expansion and supplement options are
	        // set to disabled.
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_UPC_EXPANSION, 
	        		DecodeProperty.VALUE_UPC_EXPANSION_DISABLE) ) ) 
	        {
	            Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_UPC_EXPANSION failed");
	            return ret;
	        }
	        
	        if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_UPC_EAN_JAN_SUPPLEMENT, 
	        		DecodeProperty.VALUE_UPC_EAN_JAN_SUPPLEMENT_DISABLE) ) ) 
	        {
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_UPC_EAN_JAN_SUPPLEMENT failed");
	            return ret;
	        }
		}
    	else
    	{
    		// Reached only for the exact 2D-only order. It turns off just the six enable keys and
    		// leaves the checksum, ASCII, expansion and supplement options as the decoder last had
    		// them.
    		if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
    				DecodeProperty.KEY_C128_ENABLE, 
    				DecodeProperty.VALUE_C128_DISABLE ) ) ) {
    			
    			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C128_ENABLE failed");
    			return ret;
    		}
    		if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
    				DecodeProperty.KEY_C39_ENABLE, 
    				DecodeProperty.VALUE_C39_DISABLE) ) ) {
    			
    			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C39_ENABLE failed");
    			return ret;
    		}
    		
    		if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
    				DecodeProperty.KEY_C93_ENABLE, 
    				DecodeProperty.VALUE_C93_DISABLE) ) ) {
    			
    			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C93_ENABLE failed");
    			return ret;
    		}
    		
    		if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
    				DecodeProperty.KEY_CODABAR_ENABLE, 
    				DecodeProperty.VALUE_CODABAR_DISABLE) ) ) {
    			
    			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_CODABAR_ENABLE failed");
    			return ret;
    		}
    		
    		if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
    				DecodeProperty.KEY_IT25_ENABLE, 
    				DecodeProperty.VALUE_IT25_DISABLE) ) ) {
    			
    			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_IT25_ENABLE failed");
    			return ret;
    		}
    		
    		if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
    				DecodeProperty.KEY_UPC_EAN_JAN_ENABLE, 
    				DecodeProperty.VALUE_UPC_EAN_JAN_DISABLE) ) ) {
    			
    			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed");
    			return ret;
    		}
    	}
		
		// Unlike the 1D part, a failure here is logged and the remaining 2D calls are skipped
		// without returning, so ret carries the failing code to the final return.
		if ( code2d == 1) {
			
			// QR takes one value, the OR of the normal/inverse flags for QR and for Micro QR.
			if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_QR_ENABLE, 
	        		DecodeProperty.VALUE_QR_NORMAL_INVERSE_ENABLE | DecodeProperty.VALUE_MICRO_QR_NORMAL_INVERSE_ENABLE) ) ) {
	            
	            Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_QR_ENABLE failed");
	        }
			else if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
		        		DecodeProperty.KEY_MICRO_PDF417_ENABLE, 
		        		DecodeProperty.VALUE_MICRO_PDF417_ENABLE) ) ) {
		        	
		        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_MICRO_PDF417_ENABLE failed");
		        }
			else if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_PDF417_ENABLE, 
	        		DecodeProperty.VALUE_PDF417_ENABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_PDF417_ENABLE failed");
	        }
			else if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
	        		DecodeProperty.KEY_DATA_MATRIX_ENABLE, 
	        		DecodeProperty.VALUE_DATA_MATRIX_NORMAL_INVERSE_ENABLE) ) ) {
	        	
	        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_DATA_MATRIX_ENABLE failed");
	        }
		}
		else
		{
			// Reached only for the exact 1D-only order. It disables QR, Micro PDF417, PDF417 and
			// Data Matrix in that order and stops at the first failure.
			if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
					DecodeProperty.KEY_QR_ENABLE, 
					DecodeProperty.VALUE_QR_DISABLE) ) ) {
				
				Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_QR_ENABLE failed");
			}
			else if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
					DecodeProperty.KEY_MICRO_PDF417_ENABLE, 
					DecodeProperty.VALUE_MICRO_PDF417_DISABLE) ) ) {
				
				Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_MICRO_PDF417_ENABLE failed");
			}
			else if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
					DecodeProperty.KEY_PDF417_ENABLE, 
					DecodeProperty.VALUE_PDF417_DISABLE) ) ) {
				
				Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_PDF417_ENABLE failed");
			}
			else if( 0 != (ret = DecodeProperty.SetDecodeProperty( DecodeProperty.CLASS_CODE, 
		        		DecodeProperty.KEY_DATA_MATRIX_ENABLE, 
		        		DecodeProperty.VALUE_DATA_MATRIX_DISABLE) ) ) {
		        	
		        	Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_DATA_MATRIX_ENABLE failed");
		        }
		}
   		// A nonzero value here can only come from the 2D chain, because 1D failures returned
   		// earlier.
   		return ret;
	}
}

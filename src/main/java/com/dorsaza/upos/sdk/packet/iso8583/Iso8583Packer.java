/*
 * Converts between Iso8583Message objects and ISO 8583 byte packets, using a field layout read
 * from an XML asset into the static messageAttr by a single shared instance. Passing getInstance a
 * different template path discards that instance so the next construction reloads. pack writes the
 * optional head, the message code from field 0, a 64- or 128-bit bitmap and then each present
 * field through its FieldAttr type. unpack reads the same layout back, taking the head length from
 * the template and walking the bitmap to decode the fields in order.
 */
package com.dorsaza.upos.sdk.packet.iso8583;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.PacketCodec;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.model.IsoField;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583Message;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583MessageAttr;
import com.dorsaza.upos.sdk.packet.iso8583.parser.BaseCfgParser;
import com.dorsaza.upos.sdk.packet.iso8583.parser.FieldAttrParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * ISO8583打包解包处理类
 *
 */
public class Iso8583Packer implements PrinterSdkProvider, PacketCodec {
    private static final String TAG = Iso8583Packer.class.getSimpleName();

    /**
     * Shared by both getInstance overloads; set to null when the template path changes, so the
     * next call rebuilds it.
     */
    private static Iso8583Packer instance = null;
    
    private static Context context;
    
    private static String templatePath = "Iso8583/8583Tpl.xml";
    
    /**
     * Static, so loading a new template also changes what unpack and getIso8583MsgAttr see through
     * any earlier reference to the old instance.
     */
    private static Iso8583MessageAttr messageAttr = new Iso8583MessageAttr();
    
    private Iso8583Packer(Context context) throws Iso8583Exception {
        Iso8583Packer.context = context;
        // An Iso8583Exception from loading propagates out of getInstance and leaves instance null,
        // so a later call tries again.
        messageAttr = loadTemplate(Iso8583Packer.context, templatePath);
    }
    
    @Override
    public Object pack(Object codecObj) throws CoreException {
        return pack((Iso8583Message) codecObj);
    }

    @Override
    public Object unpack(Object bytes) throws CoreException {
        return unpack((byte[]) bytes);
    }
    
    /** 
     * 单例模式获取该类对象，以当前的xml模板作为该对象的报文模板
     * @param context 
     * @return Iso8583Packer
     * 
     */ 
    public synchronized static Iso8583Packer getInstance(Context context) 
            throws Iso8583Exception {
        
        if (instance == null) {
            instance = new Iso8583Packer(context);
        }
        
        return instance;
    }
   
    /** 
     * 单例模式获取该类对象，以指定的xml模板作为该对象的报文模板
     * @param context
     * @param template 定义格式模板
     * @return Iso8583Packer
     * 
     */ 
    public synchronized static Iso8583Packer getInstance(Context context, 
            String template) throws Iso8583Exception {
        
        // A null template keeps the current path. The path changes before construction, so if the
        // new file fails to load, the path stays switched and later getInstance(context) calls
        // retry that file.
        if (template != null && !template.equals(templatePath)) {
            instance = null;
            templatePath = template;
        }
        
        if (instance == null) {
            instance = new Iso8583Packer(context);
        }
        
        return instance;
    }
    
    /** 
     * 加载xml文件，获取xml中的配置信息
     * @param context
     * @param xmlfile xml文件
     * @return Iso8583MessageAttr
     * 
     */ 
    private static Iso8583MessageAttr loadTemplate(Context context, String xmlfile) 
            throws Iso8583Exception {
        
        Iso8583MessageAttr iso8583MessageAttr = new Iso8583MessageAttr();
      
        InputStream is = null;
        
        try {
            is = context.getResources().getAssets().open(xmlfile);
        } catch (IOException e) {
            e.printStackTrace();
            throw new Iso8583Exception("0000#" + e.getMessage());
        }
        
        SAXReader reader = new SAXReader();
        reader.setEncoding("UTF-8");
        try {
            // Turns off resolving of external general and parameter entities before the template
            // is read.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // 解析器不支持时沿用默认设置
        }
        
        Document document = null;
        try {
            document = reader.read(is);
        } catch (DocumentException e) {
            throw new Iso8583Exception("#" + e.getMessage());
        } finally {
            // Runs after both success and parse failure; a failure to close is printed and
            // ignored.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // Both /Fmt/BaseCfg and /Fmt/Common must exist; if either is missing, loading aborts with
        // Iso8583Exception.
        Element root = (Element) document.selectSingleNode("/Fmt/BaseCfg");
        
        if (root == null) { 
            throw new Iso8583Exception("0000#BaseCfg\u672a\u5b9a\u4e49");
        }
        
        BaseCfgParser baseCfgParser = null;
        
        for (int i = 0; i < root.elements().size(); i++) {
            
            baseCfgParser = BaseCfgParser.fromName(((Element) root.elements().get(i)).getName());
            
            // Children whose names BaseCfgParser does not know are skipped quietly, while under
            // Common every attribute must be known or loading fails.
            if (baseCfgParser != null) {
                baseCfgParser.parse(iso8583MessageAttr, (Element) root.elements().get(i));
            }
        }
        
        root = (Element) document.selectSingleNode("/Fmt/Common");
        
        if (root == null) {  
            throw new Iso8583Exception("0000#Common\u672a\u5b9a\u4e49");
        }
        
        FieldAttrParser attrParser = null; 
        FieldAttr fieldAttr = null;
        
        for (int i = 0; i < root.elements().size(); i++) {
            fieldAttr = new FieldAttr();
            List attrs = ((Element) root.elements().get(i)).attributes();
            
            for (int j = 0; j < attrs.size(); j++) {
                attrParser = FieldAttrParser.fromName(((Attribute) attrs.get(j)).getName());
                
                if (attrParser == null) {
                    Log.e("noattr", ((Attribute) attrs.get(j)).getName());
                    
                    throw new Iso8583Exception(((Attribute) attrs.get(j)).getName() 
                            + "#" + "\u5c5e\u6027\u914d\u7f6e\u9519!");
                }
                
                attrParser.parse(fieldAttr, (Attribute) attrs.get(j));
            } 
            
            // Fields are keyed by bit number; a later element with the same bit number replaces
            // the earlier one.
            iso8583MessageAttr.getIso8583FieldAttrs().put(fieldAttr.getBitNo(), fieldAttr);
        }
        
        return iso8583MessageAttr;
    }
     
    public Iso8583MessageAttr getIso8583MsgAttr() {
        return messageAttr;
    }
    
    /** 
     * 将{@link Iso8583Message}打成包
     * @param msg 输入参数
     * @return byte[]
     * @throws Iso8583Exception 
     * 
     */ 
    public byte[] pack(Iso8583Message msg) throws Iso8583Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
     
        try {
            HashMap<Integer, IsoField> data = msg.getIsoFields();
            
            if (msg.getPackHead() != null) {
                baos.write(msg.getPackHead());
            }
            
            // Field 0 carries the message code and must exist; since it does, the key set handed
            // to Collections.max is never empty.
            IsoField iso = data.get(0);
            
            if (iso == null) {               
                throw new Iso8583Exception("0000#\u6d88\u606f\u57df\u5c5e\u6027\u672a\u5b9a\u4e49");
            }
            
            baos.write(iso.getFieldAttr().getSendFmt().encode(msg.getMsgCode().getBytes(), iso.getFieldAttr()));
            
            int maxIndex = Collections.max(data.keySet());            
            BitSet bitFieldSet = null;
                       
            // A field number above 64 needs a secondary bitmap, so a 128-bit set is used and bit
            // 0, which stands for field 1, is set to announce it.
            if (maxIndex > 64) {
                bitFieldSet = new BitSet(128);
                bitFieldSet.set(0, true);
            } else {
                bitFieldSet = new BitSet(64);
            }
            
            // Bit i-1 stands for field i; a field in the map with null data stays out of the
            // bitmap. Example: fields 0, 3 and 11 give maxIndex 11 and a 64-bit set with bits 2
            // and 10, written as 20 20 00 00 00 00 00 00.
            for (int i = 2; i <= maxIndex; i++) {
                iso = data.get(i);
                
                if ((iso != null) && (iso.getData() != null)) {
                    bitFieldSet.set(i - 1, true);
                }
            }
            baos.write(bitSetToBytes(bitFieldSet));
          
            Log.d(TAG, "size:" + bitFieldSet.size());

            // Starting at 1 skips the extension bit; each set bit i packs field i+1, so fields go
            // out in ascending number order.
            for (int i = 1; i < bitFieldSet.size(); i++) {
                
                if (bitFieldSet.get(i)) {
                    
                    iso = data.get(i + 1);
                    
                    if (iso == null) {
                        throw new Iso8583Exception("0000#" + String.valueOf(i) 
                                + "\u57df\u5c5e\u6027\u672a\u5b9a\u4e49");
                    }
                    
                    if (iso.getData() == null) {
                        throw new Iso8583Exception("0000#\u6253\u5305IO\u6570\u636e\u9519");
                    }
                    
                    baos.write(iso.getFieldAttr().getType().pack(iso));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new Iso8583Exception("0000#\u6253\u5305IO\u6570\u636e\u9519");
        }
        
        return baos.toByteArray();
    }

    /** 
     * 解析报文，将构建为{@link Iso8583Message}
     * @param bs 输入参数
     * @return Iso8583Message
     * @throws CoreException
     * 
     */ 
    public Iso8583Message unpack(byte[] bs) throws CoreException {
        Iso8583Message msg = null;
        
        try {
            msg = new Iso8583Message(messageAttr.getIso8583FieldAttrs());
        } catch (CoreException e) {
            e.printStackTrace();
            throw e;
        }
        
        ByteArrayInputStream bais = new ByteArrayInputStream(bs);
        
        try {
            // The head length comes from the loaded template's BaseCfg, so a packet must start
            // with that many head bytes.
            byte[] packHead = new byte[messageAttr.getBaseCfg().getHeadLength()];
            
            bais.read(packHead);
            msg.setPackHead(packHead);
            
            IsoField isoField = (IsoField) msg.getIsoFields().get(0);
            
            if (isoField == null) {
                throw new Iso8583Exception("0000#\u6d88\u606f\u57df\u5c5e\u6027\u672a\u5b9a\u4e49");
            }
            
            byte[] msgCode = isoField.getFieldAttr().getRecvFmt().decode(bais, isoField.getFieldAttr());
            msg.setMsgCode(new String(msgCode));
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Only the first bitmap byte is read at first, because its top bit decides whether the
            // bitmap has 8 or 16 bytes.
            baos.write(bais.read());

            byte[] isoFieldBytes = baos.toByteArray();

            // byteToBits returns the digits as the characters '0' and '1', so b[0] is the
            // character for the top bit.
            byte[] b = byteToBits(isoFieldBytes[0]);
            
            // 位图首位为1时为128位扩展位图
            if (b[0] == 0x31) {
                // 15 more bytes complete a 16-byte bitmap and 7 complete an 8-byte one; the byte
                // already in baos stays first.
                isoFieldBytes = new byte[15];
            } else {
                isoFieldBytes = new byte[7];
            }
            
            bais.read(isoFieldBytes);
            baos.write(isoFieldBytes);

            isoFieldBytes = baos.toByteArray();

            String dataStr = "";
            
            for (int i = 0; i < isoFieldBytes.length; i++) {
                dataStr += new String(byteToBits(isoFieldBytes[i]));
            }
          
            // Index 0 is the extension flag and is skipped; position i means field i+1. Example: a
            // first byte 0x20 gives 00100000, so i is 2 and field 3 is decoded. Fields are read
            // from the stream in this order, so one field read at a wrong length shifts all later
            // ones.
            for (int i = 1; i < dataStr.length(); i++) {
                if (dataStr.charAt(i) == '1') {

                    FieldAttr fiedldAttr = (FieldAttr) messageAttr.getIso8583FieldAttrs().get(i + 1);
                    
                    if (fiedldAttr == null) {
                        // The ++i puts the field number i+1 into the message, and the throw ends
                        // the loop.
                        throw new CoreException(String.valueOf(++i) + "\u57df\u672a\u5b9a\u4e49");
                    }

                    isoFieldBytes = fiedldAttr.getType().unpack(fiedldAttr, bais);

                    isoField = new IsoField(fiedldAttr, isoFieldBytes);

                    msg.setBitData(i + 1, isoField);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new Iso8583Exception("0000#" + e.getMessage());
        }

        return msg;
    }
    
    /** 
     * BitSet转byte[]
     * @param bitSet
     * @return byte[]
     * 
     */ 
    private byte[] bitSetToBytes(BitSet bitSet) {
        // size() is 64 or 128 for the sets built in pack, giving 8 or 16 bytes.
        byte[] bytes = new byte[bitSet.size() / 8];
        
        for (int i = 0; i < bitSet.size(); i++) {
            int index = i / 8;
            // Bits go most significant first: bit 0 lands in the top bit of byte 0, giving 0x80,
            // and bit 10 gives 0x20 in byte 1.
            int offset = 7 - i % 8;
            bytes[index] |= (bitSet.get(i) ? 1 : 0) << offset;
        }
        
        return bytes;
    }

    /** 
     * Byte (Byte[0,255])转为byte[]
     * @param b 输入参数
     * @return byte[]
     * 
     */ 
    private byte[] byteToBits(byte b) {
        byte[] bits = new byte[8];
        // Prefilled with the character '0' so that leading zeros dropped by toBinaryString still
        // appear.
        Arrays.fill(bits, (byte) 0x30);
        
        // Masking with 0xff keeps a negative byte from being sign-extended into a 32-digit string.
        String binaryString = Integer.toBinaryString(b & 0xff);
        byte[] source = binaryString.getBytes();
        
        // The digits are right-aligned: 0x20 gives "100000", which is copied at offset 2 to form
        // 00100000.
        System.arraycopy(source, 0, bits, bits.length - source.length, source.length);
        
        return bits;
    }
}

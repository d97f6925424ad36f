package com.dorsaza.upos.sdk.packet;

import com.dorsaza.upos.sdk.core.base.exception.CoreException;

/**
 * 数据编解码接口
 * 
 */
public interface PacketCodec {
    /**
     * 编码
     * @param codecObj 待编码对象实例
     * @return 编码后的结果
     * @throws CoreException 编码异常
     */
    public Object pack(Object codecObj) throws CoreException;
    
    /**
     * 解码
     * @param bytes 待解码的字节数组
     * @return 解码后的对象
     * @throws CoreException 解码异常
     */
    public Object unpack(Object bytes) throws CoreException;
}

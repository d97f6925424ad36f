package cn.com.pelribex.dbi.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the feedback server's model class: the app fills it and sends it Java-serialized
 * (LogSerializer); the stand-in POS server reads it back (posserver.PosServer, uploadlogfeedback).
 */
@Data
public class LogFeedBack implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String code;
    private String subCode;
    private String title;
    private String content;
    private int level;
    private int type;
    private int status;
    private long shopId;
    private String shopName;
    private String tel;
    private String version;
    private String subVersion;
    private String workCode;
    private String serverIp;
    private Long creatorId;
    private String creatorName;
    private String modifyName;
    private Date createTime;
    private boolean emailStatus;
    private String fileName;
    private String filePath;
    private byte[] screenShot;
    private byte[] dataBackup;
    private byte[] errorLog;
}

/*
 * Stores the message header length and format, which start at 0 and DataFormat.DEFAULT and change
 * only through the setters. Iso8583MessageAttr creates one per instance.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.packet.iso8583.quadetia.DataFormat;

public class MessageBaseConfig
{
	private int headLength;
	private DataFormat headFormat;

	public MessageBaseConfig()
	{
		headLength = 0;
		headFormat = DataFormat.DEFAULT;
	}

	public int getHeadLength()
	{
		return headLength;
	}

	public void setHeadLength(int headLength)
	{
		this.headLength = headLength;
	}

	public DataFormat getHeadFormat()
	{
		return headFormat;
	}

	public void setHeadFormat(DataFormat headFormat)
	{
		this.headFormat = headFormat;
	}

}

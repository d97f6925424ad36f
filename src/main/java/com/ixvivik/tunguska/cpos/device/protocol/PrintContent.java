/*
 * Describes a print document as lines of sections, each section holding an optional style, text
 * and bitmap, and carries it between processes as a Parcelable. Builder collects sections into a
 * pending line, addLine commits that line, and getPrintContent hands the document out once. In the
 * parcel, a list is written as a count followed by each element through writeParcelable. A
 * SectionContent writes a bit flag naming which of its members follow. Reading mirrors the writing
 * order exactly.
 */
package com.ixvivik.tunguska.cpos.device.protocol;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 封装打印文档的数据结构
 *
 */

public class PrintContent implements Parcelable{
    /**
     * Stays null until the first addLine.
     */
    public ArrayList<LineContent> mLines;

    public void addLine(LineContent line) {
        if (mLines == null) {
            mLines = new ArrayList<LineContent>();
        }

        mLines.add(line);
    }

    public PrintContent() {

    }

    public PrintContent(Parcel in) {
        int len = in.readInt();
        // The list is created even for a zero count, so a document read back from a parcel never
        // has a null mLines.
        mLines = new ArrayList<>();

        while(len-- > 0){
            LineContent line = in.readParcelable(LineContent.class.getClassLoader());
            mLines.add(line);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mLines is only created by addLine, so an empty PrintContent is written as a zero count.
        if (mLines == null) {
            dest.writeInt(0);
            return;
        }

        dest.writeInt(mLines.size());

        for (LineContent line : mLines) {
            dest.writeParcelable(line, flags);
        }
    }

    public static final Parcelable.Creator<PrintContent> CREATOR = new Creator<PrintContent>() {
        @Override
        public PrintContent createFromParcel(Parcel source) {
            return new PrintContent(source);
        }

        @Override
        public PrintContent[] newArray(int size) {
            return new PrintContent[size];
        }
    };

    /**
     * Sections go into mCurrentLine, which joins the document only when addLine is called.
     * Sections added after the last addLine are not part of getPrintContent's result.
     */
    public static class Builder {
        public PrintContent mPrintContent;
        public LineContent mCurrentLine;
        public SectionContent mCurrentSection;

        public Builder() {
            mPrintContent = new PrintContent();
        }

        public Builder addSectionContent(SectionContent section) {
            if (mCurrentLine == null) {
                // The first section after a commit starts a new line lazily.
                mCurrentLine = new LineContent();
            }

            mCurrentLine.addSection(section);
            return this;
        }

        public Builder addLine() {
            // Calling addLine with no sections since the last commit adds nothing, so this builder
            // cannot produce empty lines.
            if (mCurrentLine != null) {
                mPrintContent.addLine(mCurrentLine);
            }

            mCurrentLine = null;

            return this;
        }

        public PrintContent getPrintContent() {
            PrintContent print = mPrintContent;
            // The builder is single-use: after this, mPrintContent is null and a second call
            // returns null.
            mPrintContent = null;
            return print;
        }
    }

    public static class LineContent implements Parcelable{
        public ArrayList<SectionContent> mSections;

        public LineContent() {

        }

        public LineContent(Parcel in) {
            int len = in.readInt();
            mSections = new ArrayList<>();

            while(len-- > 0){
                SectionContent section = in.readParcelable(SectionContent.class.getClassLoader());
                mSections.add(section);
            }
        }

        public void addSection(SectionContent section) {
            if (mSections == null){
                mSections = new ArrayList<>();
            }

            mSections.add(section);
        }

        /**
         * Clears the sections but keeps the list object.
         */
        public void reset() {
            if (mSections != null) {
                mSections.clear();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // As with PrintContent, a line with no sections is written as a zero count.
            if (mSections == null) {
                dest.writeInt(0);
                return;
            }

            dest.writeInt(mSections.size());

            for (SectionContent section : mSections) {
                dest.writeParcelable(section, flags);
            }
        }

        public static final Parcelable.Creator<LineContent> CREATOR = new Creator<LineContent>() {
            @Override
            public LineContent createFromParcel(Parcel source) {
                return new LineContent(source);
            }

            @Override
            public LineContent[] newArray(int size) {
                return new LineContent[size];
            }
        };
    }

    public static class SectionContent implements Parcelable{
        public PrintStyle printStyle;
        public String mText;
        public Bitmap mBitmap;
        /**
         * Bit 0x01 marks a style, 0x02 marks text and 0x04 marks a bitmap. For example, styled
         * text without a bitmap gives 0x03.
         */
        private int flag = 0;

        public SectionContent() {

        }

        public SectionContent(PrintStyle printStyle, String text) {
            this.printStyle = printStyle;
            mText = text;
        }

        public SectionContent(Parcel in) {
            // The members must be read in the same order writeToParcel sends them: style, text,
            // bitmap.
            flag = in.readInt();

            if ((flag & 0x01) != 0) {
                printStyle = in.readParcelable(PrintStyle.class.getClassLoader());
            }
            if ((flag & 0x02) != 0) {
                mText = in.readString();
            }
            if ((flag & 0x04) != 0) {
                mBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field is rebuilt on every write, so it only announces members that are sent.
            flag = 0;
            if (printStyle != null) {
                flag |= 0x01;
            }
            if (mText != null) {
                flag |= 0x02;
            }
            if (mBitmap != null) {
                flag |= 0x04;
            }

            // Null members are never written, so the flag alone tells the reader which reads to
            // skip.
            dest.writeInt(flag);

            if (printStyle != null) {
                dest.writeParcelable(printStyle, flags);
            }

            if (mText != null) {
                dest.writeString(mText);
            }

            if (mBitmap != null) {
                dest.writeParcelable(mBitmap, flags);
            }
        }

        public static final Parcelable.Creator<SectionContent> CREATOR = new Creator<SectionContent>() {
            @Override
            public SectionContent createFromParcel(Parcel source) {
                return new SectionContent(source);
            }

            @Override
            public SectionContent[] newArray(int size) {
                return new SectionContent[size];
            }
        };
    }
}

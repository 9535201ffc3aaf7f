/*
 * Carries one certificate's name, two subject strings and two disable flags through a Parcel.
 * writeToParcel and readFromParcel must keep the same field order, and CREATOR rebuilds each
 * instance through the Parcel constructor.
 */
package com.honeywell.android.mdm.service;

import android.os.Parcel;
import android.os.Parcelable;

public class CertInfo implements Parcelable {
    public String mCertName;
    public String mSubjectPrimary;
    public String mSubjectSecondary;
    public boolean mDisabledByUser;
    public boolean mDisabledByMdm;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCertName);
        dest.writeString(mSubjectPrimary);
        dest.writeString(mSubjectSecondary);
        // Both flags travel as one two-element boolean array, so the read side must expect exactly
        // two entries in this order.
        boolean[] info = {mDisabledByUser, mDisabledByMdm};
        dest.writeBooleanArray(info);
    }

    public void readFromParcel(Parcel source) {
        mCertName = source.readString();
        mSubjectPrimary = source.readString();
        mSubjectSecondary = source.readString();
        // Sized to two to match the array written in writeToParcel; a different length breaks
        // reading.
        boolean[] info = new boolean[2];
        source.readBooleanArray(info);
        mDisabledByUser = info[0];
        mDisabledByMdm = info[1];
    }


    public static final Parcelable.Creator<CertInfo> CREATOR = new Parcelable.Creator<CertInfo>() {

        @Override
        public CertInfo createFromParcel(Parcel source) {
            return new CertInfo(source);
        }

        @Override
        public CertInfo[] newArray(int size) {
            return new CertInfo[size];
        }
    };

    public CertInfo() {

    }

    public CertInfo(Parcel source) {
        readFromParcel(source);
    }
}

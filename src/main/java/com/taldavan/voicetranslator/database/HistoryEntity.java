/*
 * Holds one translation history record, with an id, input and output text with their language
 * codes, and a type string, and writes it to a Parcel. equals and hashCode use all six fields and
 * treat null as a normal value, so two records with the same id but different text are not equal.
 * The parcel gets an int and then five strings in a fixed order, and reading must follow that same
 * order.
 */
package com.taldavan.voicetranslator.database;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelableCreator;

public final class HistoryEntity implements Parcelable {
    public final int id;
    public String inputText;
    public String outputText;
    public String inputLanguageCode;
    public String outputLanguageCode;
    public final String type;
    public static final Creator<HistoryEntity> CREATOR = new ParcelableCreator(8);


    public HistoryEntity(int id, String inputText, String outputText, String inputLanguageCode, String outputLanguageCode, String type) {
        this.id = id;
        this.inputText = inputText;
        this.outputText = outputText;
        this.inputLanguageCode = inputLanguageCode;
        this.outputLanguageCode = outputLanguageCode;
        this.type = type;
    }

    /**
     * Sets id to 0 and every string field to null.
     */
    public HistoryEntity() {
        this(0, null, null, null, null, null);

    }

    /**
     * Sets only the id; the text, language code and type fields stay null.
     */
    public HistoryEntity(int id) {
        this(id, null, null, null, null, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof HistoryEntity) {
                HistoryEntity historyEntity = (HistoryEntity) object;

                // Intrinsics.areEqual treats two nulls as equal, so two records built with the
                // no-argument constructor are equal.
                if ((this.id == historyEntity.id
                        && Intrinsics.areEqual(this.inputText, historyEntity.inputText)
                        && Intrinsics.areEqual(this.outputText, historyEntity.outputText)
                        && Intrinsics.areEqual(this.inputLanguageCode, historyEntity.inputLanguageCode)
                        && Intrinsics.areEqual(this.outputLanguageCode, historyEntity.outputLanguageCode))) {

                    if (!Intrinsics.areEqual(this.type, historyEntity.type)) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return false;
            }


        }

    }


    @Override
    public String toString() {
        return "HistoryEntity(id=" + this.id + ", inputText=" + this.inputText + ", outputText=" + this.outputText + ", inputLanguageCode=" + this.inputLanguageCode + ", outputLanguageCode=" + this.outputLanguageCode + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, counting null as 0, and
        // int overflow wraps. For example, id 1 with all strings null gives 1·31^5 = 28629151.
        int result = (this.id * 31 + (this.inputText == null ? 0 : this.inputText.hashCode())) * 31;
        int outputHash;
        if (this.outputText == null) {
            outputHash = 0;
        } else {
            outputHash = this.outputText.hashCode();
        }
        result = (result + outputHash);
        return (31 * (31 * (31 * result + (this.inputLanguageCode == null ? 0 : this.inputLanguageCode.hashCode())) + (this.outputLanguageCode == null ? 0 : this.outputLanguageCode.hashCode())) + (this.type == null ? 0 : this.type.hashCode()));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The string fields may be null; writeString stores null values as null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.inputText);
        parcel.writeString(this.outputText);
        parcel.writeString(this.inputLanguageCode);
        parcel.writeString(this.outputLanguageCode);
        parcel.writeString(this.type);
    }
}

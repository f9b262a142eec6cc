/*
 * A value type for one notification row (id, daily word, target language) that can be carried in a
 * Parcel. equals and hashCode compare all three fields, and both accept null strings.
 * writeToParcel writes id, dailyWord and languageTo in that order, and CREATOR must read them back
 * in the same order.
 */
package app.history;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelableCreator;

public final class NotificationEntity implements Parcelable {
	public final int id;
	/**
	 * The field is mutable and part of hashCode, so changing it while the object is a key in a
	 * hash set or map makes it unfindable.
	 */
	public String dailyWord;
	public String languageTo;
	/**
	 * The parameter order is (dailyWord, languageTo, id), which differs from the field order and
	 * the parcel order.
	 */
	public NotificationEntity(final String dailyWord, final String languageTo, final int id) {
		this.id = id;
		this.dailyWord = dailyWord;
		this.languageTo = languageTo;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof NotificationEntity)) {
			return false;
		}
		final NotificationEntity notificationEntity = (NotificationEntity)o;
		if (this.id != notificationEntity.id) {
			return false;
		}
		// areEqual treats two nulls as equal and a null and a non-null as different.
		if (!Intrinsics.areEqual(this.dailyWord, notificationEntity.dailyWord)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.languageTo, notificationEntity.languageTo)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Combines the fields with the multiplier 31 and uses 0 for a null string, wrapping on
		// overflow. For example, id 2 with both strings null gives (62 + 0) * 31 + 0 = 1922.
		final int idHash = this.id * 31;
		final String dailyWord = this.dailyWord;
		int languageToHash = 0;
		int dailyWordHash;
		if (dailyWord == null) {
			dailyWordHash = 0;
		}
		else {
			dailyWordHash = dailyWord.hashCode();
		}
		final int combined = (idHash + dailyWordHash) * 31;
		final String languageTo = this.languageTo;
		if (languageTo != null) {
			languageToHash = languageTo.hashCode();
		}
		return combined + languageToHash;
	}

	@Override
	public final String toString() {
		return "NotificationEntity(id=" + this.id + ", dailyWord=" + this.dailyWord + ", languageTo=" + this.languageTo + ")";
	}

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeInt(this.id);
		parcel.writeString(this.dailyWord);
		parcel.writeString(this.languageTo);
	}

	/**
	 * The CREATOR must read fields in the order writeToParcel writes them.
	 */
	public static final Creator<NotificationEntity> CREATOR = new ParcelableCreator(9);
}

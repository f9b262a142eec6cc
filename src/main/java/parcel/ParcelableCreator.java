package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldavan.voicetranslator.database.HistoryEntity;

import app.history.NotificationEntity;

/**
 * Reads the entities back in the order their writeToParcel wrote them: kind 8 a HistoryEntity
 * (id and five strings), kind 9 a NotificationEntity (id, daily word, language).
 */
public final class ParcelableCreator implements Parcelable.Creator {
	public final int kind;

	public ParcelableCreator(final int kind) {
		this.kind = kind;
	}

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		switch (kind) {
			case 8: {
				return new HistoryEntity(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
			}
			default: {
				final int id = parcel.readInt();
				return new NotificationEntity(parcel.readString(), parcel.readString(), id);
			}
		}
	}

	@Override
	public final Object[] newArray(final int size) {
		switch (kind) {
			case 8: {
				return new HistoryEntity[size];
			}
			default: {
				return new NotificationEntity[size];
			}
		}
	}
}
